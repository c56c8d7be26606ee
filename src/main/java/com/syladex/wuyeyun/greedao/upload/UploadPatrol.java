/*
 * Holds one patrol report as eight public fields that the constructor fills all at once and
 * callers can read or overwrite directly.
 */
package com.syladex.wuyeyun.greedao.upload;

/**
 * 上报巡检
 */
public class UploadPatrol {
    public Long userid;
    public Long billid;
    public String applicant;
    public String state;
    public String explain;
    public String releasetime;
    public String image1;
    public String image2;

    /**
     * Arguments are assigned in the order they are declared, and six of them are Strings, so
     * passing two of those strings in swapped order still compiles.
     */
    public UploadPatrol(Long userid, Long billid, String applicant, String state, String explain, String releasetime, String image1, String image2) {
        this.userid = userid;
        this.billid = billid;
        this.applicant = applicant;
        this.state = state;
        this.explain = explain;
        this.releasetime = releasetime;
        this.image1 = image1;
        this.image2 = image2;
    }
}
