/*
 * One progress entry of a task, with a date, the person and what was done. It has no task id, so
 * the caller keeps the link to its Task.
 */
package com.syladex.wuyeyun.model.task;

/**
 * 任务进度
 */

public class TaskProgress {

    private String billdate;//日期
    private String person;//人员
    private String content;//进度内容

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
}
