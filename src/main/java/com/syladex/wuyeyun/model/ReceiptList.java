/*
 * Holds one row of an OA bill list. Every field, including the id and the date, is a String, so
 * sorting by date needs parsing first.
 */
package com.syladex.wuyeyun.model;

/**
 * OA单据
 */

public class ReceiptList {

    private String billid;//单据id
    private String type;//单据类型
    private String billdate;//单据日期
    private String content;//内容
    private String state;//状态

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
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
