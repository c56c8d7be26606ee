/*
 * Plain holder for one quality-check row: bill id, bill number, building name, checked item,
 * rectification marker and score. All six fields are strings, and with no constructor every field
 * starts null.
 */
package com.syladex.wuyeyun.model.quality;

/**
 * 品质检查
 */
public class Quality {
    private String billid;
    private String billno;
    private String buildname;
    private String item;//检查项
    private String rectification;//是否需要整改
    /**
     * The score is kept as text, so callers must parse it before comparing or summing. The same
     * holds for rectification, which is a string rather than a boolean.
     */
    private String score;//检查分数

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBillno() {
        return billno;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public String getRectification() {
        return rectification;
    }

    public void setRectification(String rectification) {
        this.rectification = rectification;
    }
}
