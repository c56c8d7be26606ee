/*
 * Rectification bill header: id, bill number, building name, responsible person, creation date,
 * deadline and state. All seven are strings with no validation, filled through setters after
 * default construction.
 */
package com.syladex.wuyeyun.model.rectification;

/**
 * 整改单
 */

public class RectificationList {

    /**
     * Internal id of the bill, kept apart from the human-facing bill number below.
     */
    private String billid;//单据id
    private String billno;//单号
    private String buildname;//楼盘名称
    private String person;//负责人
    /**
     * Creation date and deadline are text, so comparing them to find overdue bills needs parsing,
     * which nothing here does.
     */
    private String makedate;//制单日期
    private String lastdate;//截止日期
    private String state;//状态

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getMakedate() {
        return makedate;
    }

    public void setMakedate(String makedate) {
        this.makedate = makedate;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
