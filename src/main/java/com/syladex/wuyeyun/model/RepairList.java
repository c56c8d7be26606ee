/*
 * Holds one row of the repair list with the summary fields of a request. It is a subset of
 * RepairDetail: it has no contact phone, no images and no ids other than billid. Unlike
 * RepairDetail it is not Serializable, and every field is a String, the date included.
 */
package com.syladex.wuyeyun.model;

/**
 * 报修列表
 */

public class RepairList {

    private String billid;//单据id
    private String billdate;//报修日期
    private String state;//状态
    private String contacts;//联系人
    private String address;//地址
    private String regiontype;//区域类型
    private String region;//区域
    private String content;//报修内容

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegiontype() {
        return regiontype;
    }

    public void setRegiontype(String regiontype) {
        this.regiontype = regiontype;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
