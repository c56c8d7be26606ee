/*
 * Holds the fields of one change-request form as private strings, each reached through its own
 * getter and setter with no logic between them.
 */
package com.syladex.wuyeyun.model;

public class ChangeFormal {
    private String applicant;          //申请人
    private String total;         //编号
    private String changetype;        //变更类型
    private String changereason;      //变更原因
    private String changeexplain;     //变更说明

    /**
     * The application id and the reviewer are kept apart from the form body, but they are also
     * plain strings, and nothing here checks that they match that body.
     */
    private String auditingid;        //发起申请单id
    private String auditor;           //审核人

    /**
     * These are employment details, and every date is a free-form string, so the class never
     * checks a date format or that the trial end comes after the trial start.
     */
    private String post; //岗位
    private String education; //文化程度
    private String entrydate; //入职日期
    private String trialstartdate; //试用开始日期
    private String trialenddate; //试用结束日期

    /**
     * Every setter stores its argument as given, including null or empty input, with no trimming
     * or validation, and every getter returns that same stored reference.
     */
    public void setPost(String post){
        this.post=post;
    }

    public String getPost() {
        return post;
    }

    public void setEducation(String education){
        this.education=education;
    }

    public String getEducation() {
        return education;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getTrialstartdate() {
        return trialstartdate;
    }

    public void setTrialstartdate(String trialstartdate) {
        this.trialstartdate = trialstartdate;
    }

    public String getTrialenddate() {
        return trialenddate;
    }

    public void setTrialenddate(String trialenddate) {
        this.trialenddate = trialenddate;
    }

    public void setTotal(String total){
        this.total=total;
    }

    public String getTotal() {
        return total;
    }

    public void setChangetype(String changetype){
        this.changetype=changetype;
    }

    public String getChangetype() {
        return changetype;
    }

    public void setChangereason(String changereason){
        this.changereason=changereason;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangeexplain(String changeexplain){
        this.changeexplain=changeexplain;
    }

    public String getChangeexplain() {
        return changeexplain;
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
