/*
 * Mutable repair entry held as six strings: id, repairer, start date, end date, reason and
 * content. The empty constructor leaves every field null, and the six-argument constructor sets
 * all of them. The dates are free-form strings, so nothing here checks their format or that the
 * end date comes after the start date.
 */
package com.syladex.wuyeyun.model.equipment;

/**
 * 维修记录
 */

public class EquipmentRepair {

    public EquipmentRepair(){}

    /**
     * Every parameter is a String, so the compiler cannot catch a swapped order. Callers must keep
     * the order id, repairer, start date, end date, reason, content.
     */
    public EquipmentRepair(String repairid, String repairer, String startdate, String enddate, String reason, String repaircontent) {
        this.repairid = repairid;
        this.repairer = repairer;
        this.startdate = startdate;
        this.enddate = enddate;
        this.reason = reason;
        this.repaircontent = repaircontent;
    }

    private String repairid;
    private String repairer;
    private String startdate;
    private String enddate;
    private String reason;
    private String repaircontent;

    public String getRepairid() {
        return repairid;
    }

    public void setRepairid(String repairid) {
        this.repairid = repairid;
    }

    public String getRepairer() {
        return repairer;
    }

    public void setRepairer(String repairer) {
        this.repairer = repairer;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRepaircontent() {
        return repaircontent;
    }

    public void setRepaircontent(String repaircontent) {
        this.repaircontent = repaircontent;
    }
}
