/*
 * Holds one goods-release record as private strings behind plain getters and setters, and is
 * Serializable so the whole object can be passed or stored in serialized form.
 */
package com.syladex.wuyeyun.model;

import java.io.Serializable;

/**
 * 货物放行
 **/
public class GoodsTraffic implements Serializable{

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing fields makes earlier serialized copies fail to read back.
     */
    private String billid;         //编号
    private String house;          //租客
    private String applicant;      //客户反馈人
    private String phone;          //客户反馈电话
    private String releasegoods;   //放行货物
    private String explain;        //放行说明
    /**
     * The start and end times are plain strings, so nothing checks their format or that the end
     * comes after the start.
     */
    private String releasetime;    //放行开始时间
    private String maketime;       //结束放行时间

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReleasegoods() {
        return releasegoods;
    }

    public void setReleasegoods(String releasegoods) {
        this.releasegoods = releasegoods;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public String getMaketime() {
        return maketime;
    }

    public void setMaketime(String maketime) {
        this.maketime = maketime;
    }
}
