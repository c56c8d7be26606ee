/*
 * Serializable visitor record covering the bill and its state, the visitor and their document, the
 * reason for the visit and the house visited, the owner and their phone, remarks, and arrival and
 * leave times. All thirteen fields are strings with plain accessors and no validation. Only the
 * default constructor exists.
 */
package com.syladex.wuyeyun.model.visitor;

import java.io.Serializable;

/**
 * 访客
 */

public class Visitor implements Serializable {

    private String billid;//单据id
    private String state;//状态
    private String visitorname;//访客姓名
    private String visitorphone;//访客电话
    /**
     * Document type as text; this class does not link it to a CertificateType object.
     */
    private String certificatetype;//证件类型
    /**
     * Document number is kept as entered, with no check against the document type.
     */
    private String certificateno;//证件号码
    private String cause;//来访事由
    private String house;//拜访房屋
    /**
     * Owner fields identify the host at the visited house, separate from the visitor's own name
     * and phone.
     */
    private String master;//业主
    private String masterphone;//业主电话
    private String remarks;//备注
    /**
     * Arrival and leave times are text; nothing checks their order, and either stays null until
     * set.
     */
    private String visitordate;//来访时间
    private String leavedate;//离开时间

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVisitorname() {
        return visitorname;
    }

    public void setVisitorname(String visitorname) {
        this.visitorname = visitorname;
    }

    public String getVisitorphone() {
        return visitorphone;
    }

    public void setVisitorphone(String visitorphone) {
        this.visitorphone = visitorphone;
    }

    public String getCertificatetype() {
        return certificatetype;
    }

    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getMasterphone() {
        return masterphone;
    }

    public void setMasterphone(String masterphone) {
        this.masterphone = masterphone;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getVisitordate() {
        return visitordate;
    }

    public void setVisitordate(String visitordate) {
        this.visitordate = visitordate;
    }

    public String getLeavedate() {
        return leavedate;
    }

    public void setLeavedate(String leavedate) {
        this.leavedate = leavedate;
    }
}
