/*
 * Pairs an auditing id with its display name as two private strings, each read and written through
 * a plain getter and setter.
 */
package com.syladex.wuyeyun.model;

public class OAAuditing {

    private String auditingid;
    private String auditingname;

    public String getAuditingid() {
        return auditingid;
    }

    public void setAuditingid(String auditingid) {
        this.auditingid = auditingid;
    }

    public String getAuditingname() {
        return auditingname;
    }

    public void setAuditingname(String auditingname) {
        this.auditingname = auditingname;
    }
}
