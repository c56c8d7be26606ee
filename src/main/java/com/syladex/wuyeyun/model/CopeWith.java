/*
 * Holds one payment-request form as private strings: project details, payee bank details, lower
 * and upper bounds for several amounts, and audit fields, each exposed through a plain getter and
 * setter.
 */
package com.syladex.wuyeyun.model;

public class CopeWith {
    private String projectname;          //项目名称
    private String content;         //项目内容说明
    /**
     * Each amount range is stored as two separate strings, and nothing here checks that the lower
     * bound is at most the upper bound or that either one parses as a number.
     */
    private String upperamount;        //上限金额
    private String loweramount;      //下限金额
    private String upperpayedamount;     //已累计执行金额上限
    private String lowerpayedamount;     //已累计执行金额下限
    private String supplier;        //汇款单位
    private String accounts;        //账号
    private String openingbank;     //开户行
    /**
     * Because the amounts are text, comparing them as strings gives the wrong order; for example,
     * "900" sorts after "1000", so callers must parse them before any numeric comparison.
     */
    private String upperapplyamount;        //本次合同申请支付金额上限
    private String lowerapplyamount;        //本次合同申请支付金额下限
    private String upperratifyamount;        //本次合同预计批准支付金额上限
    private String lowerratifyamount;        //本次合同预计批准支付金额下限

    /**
     * The audit fields are set independently of the form body, and nothing here checks them
     * against it.
     */
    private String applicant;          //申请人
    private String auditingid;        //发起申请单id
    private String auditor;           //审核人

    public void setProjectname(String projectname){
        this.projectname=projectname;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setContent(String content){
        this.content=content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Setters store values unchanged, including null or blank input, so upper and lower bounds can
     * be set in any order and can end up inconsistent with each other.
     */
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

    public void setUpperpayedamount(String upperpayedamount){
        this.upperpayedamount=upperpayedamount;
    }

    public String getUpperpayedamount() {
        return upperpayedamount;
    }

    public void setLowerpayedamount(String lowerpayedamount){
        this.lowerpayedamount=lowerpayedamount;
    }

    public String getLowerpayedamount() {
        return lowerpayedamount;
    }

    public void setSupplier(String supplier){
        this.supplier=supplier;
    }

    public String getSupplier() {
        return supplier;
    }

    /**
     * The account number is stored as text, which keeps any leading zeros that a numeric type
     * would drop.
     */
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

    public void setUpperapplyamount(String upperapplyamount){
        this.upperapplyamount=upperapplyamount;
    }

    public String getUpperapplyamount() {
        return upperapplyamount;
    }

    public void setLowerapplyamount(String lowerapplyamount){
        this.lowerapplyamount=lowerapplyamount;
    }

    public String getLowerapplyamount() {
        return lowerapplyamount;
    }

    public void setUpperratifyamount(String upperratifyamount){
        this.upperratifyamount=upperratifyamount;
    }

    public String getUpperratifyamount() {
        return upperratifyamount;
    }

    public void setLowerratifyamount(String lowerratifyamount){
        this.lowerratifyamount=lowerratifyamount;
    }

    public String getLowerratifyamount() {
        return lowerratifyamount;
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
