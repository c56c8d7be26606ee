/*
 * Holds one expense-request form as private strings: a single lower and upper amount pair, payee
 * bank details and audit fields, each behind a plain getter and setter.
 */
package com.syladex.wuyeyun.model;

public class Cost {
    private String projectname;          //项目名称
    private String use;         //用途
    private String loantype;        //款项类型
    /**
     * Both bounds are independent strings, and no check makes the lower bound stay at or below the
     * upper bound or requires numbers, so "50" and "abc" are stored the same way.
     */
    private String upperamount;     //金额上限
    private String loweramount;     //金额下限
    private String supplier;        //汇款单位
    /**
     * The account is stored as text, so leading zeros are kept.
     */
    private String accounts;        //账号
    private String openingbank;     //开户行
    private String explain;         //详细说明

    /**
     * The audit fields are set separately from the request content, and nothing here ties them
     * together.
     */
    private String applicant;          //申请人
    private String auditingid;        //发起申请单id
    private String auditor;           //审核人

    /**
     * Each setter overwrites its field with the argument unchanged, including null, and each
     * getter hands back that same reference.
     */
    public void setProjectname(String projectname){
        this.projectname=projectname;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setUse(String use){
        this.use=use;
    }

    public String getUse() {
        return use;
    }

    public void setLoantype(String loantype){
        this.loantype=loantype;
    }

    public String getLoantype() {
        return loantype;
    }

    public void setUpperamount(String upperamount){
        this.upperamount=upperamount;
    }

    public String getUpperamount() {
        return upperamount;
    }

    public void setLoweramount(String loweramount){
        this.loweramount=loweramount;
    }

    public String getLoweramount() {
        return loweramount;
    }

    public void setSupplier(String supplier){
        this.supplier=supplier;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setAccounts(String accounts){
        this.accounts=accounts;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setOpeningbank(String openingbank){
        this.openingbank=openingbank;
    }

    public String getOpeningbank() {
        return openingbank;
    }

    public void setExplain(String explain){
        this.explain=explain;
    }

    public String getExplain() {
        return explain;
    }

    public void setAuditingid(String auditingid){
        this.auditingid=auditingid;
    }

    public String getAuditingid() {
        return auditingid;
    }

    public void setApplicant(String applicant){
        this.applicant=applicant;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setAuditor(String auditor){
        this.auditor=auditor;
    }

    public String getAuditor() {
        return auditor;
    }
}
