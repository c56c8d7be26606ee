/*
 * Holds one complaint bill with both its filing data and its handling outcome: who complained,
 * where and about what, then the handler, date, method and result. It is Serializable, so the
 * whole record can go through Java serialization. Every field is a String, including billid and
 * both dates.
 */
package com.syladex.wuyeyun.model.complaint;

import java.io.Serializable;

/**
 * 投诉
 */

public class Complaint implements Serializable {

    private String billid;//单据id
    private String complaintdate;//投诉日期
    private String person;//处理人
    private String name;//业主
    private String address;//地址
    private String content;//投诉内容
    private String state;//状态
    /**
     * handledate, handletype and result stay null until their setters are called, so a record
     * whose handling is not yet filled in has no outcome fields.
     */
    private String handledate;//处理日期
    private String handletype;//处理方式
    private String result;//处理结果

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getComplaintdate() {
        return complaintdate;
    }

    public void setComplaintdate(String complaintdate) {
        this.complaintdate = complaintdate;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getHandledate() {
        return handledate;
    }

    public void setHandledate(String handledate) {
        this.handledate = handledate;
    }

    public String getHandletype() {
        return handletype;
    }

    public void setHandletype(String handletype) {
        this.handletype = handletype;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
