/*
 * Holds the full detail of one repair request. It has every field of a RepairList row plus the
 * contact phone, building name, address and region type ids, and two images. It is Serializable,
 * so a detail can be passed whole through Java serialization. All fields are Strings, ids and
 * dates included, so numeric or date comparisons need parsing.
 */
package com.syladex.wuyeyun.model;

import java.io.Serializable;

/**
 * 报修详情
 */

public class RepairDetail implements Serializable {

    private String billid;//单据id
    private String contacts;//联系人
    private String contactsphone;//联系电话
    private String buildname;//楼盘名称
    private String address;//地址
    /**
     * address holds the text and addressid its id. They are stored separately, and nothing in this
     * class keeps them in step.
     */
    private String addressid;//地址id
    private String region;//区域(客户区域/公共区域)
    private String regiontype;//区域类型
    /**
     * Like the address pair, regiontype and regiontypeid are set independently of each other.
     */
    private String regiontypeid;//区域类型id
    private String content;//报修内容
    private String billdate;//报修日期
    private String state;//状态
    /**
     * image1 and image2 stay null until their setters are called, so a request with fewer images
     * leaves them null.
     */
    private String image1;//图片1
    private String image2;//图片2

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsphone() {
        return contactsphone;
    }

    public void setContactsphone(String contactsphone) {
        this.contactsphone = contactsphone;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegiontype() {
        return regiontype;
    }

    public void setRegiontype(String regiontype) {
        this.regiontype = regiontype;
    }

    public String getRegiontypeid() {
        return regiontypeid;
    }

    public void setRegiontypeid(String regiontypeid) {
        this.regiontypeid = regiontypeid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
