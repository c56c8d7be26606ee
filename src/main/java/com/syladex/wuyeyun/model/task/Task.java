/*
 * Task entry holding bill id, date, publisher, content and state. Each is a string with a plain
 * getter and setter, and the constructor takes no arguments.
 */
package com.syladex.wuyeyun.model.task;

/**
 * 任务
 */

public class Task {

    private String billid;//单据id
    /**
     * Date text is stored unchanged; no format is assumed.
     */
    private String billdate;//日期
    private String person;//发布人
    private String content;//任务内容
    /**
     * State is free text with no fixed set of values here.
     */
    private String state;//状态

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
