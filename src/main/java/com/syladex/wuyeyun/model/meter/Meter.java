/*
 * Meter record for readings: id, number, name, address, and the last and current readings. All six
 * values are strings with plain accessors. Because the readings are not numbers here, any
 * arithmetic on them needs parsing first.
 */
package com.syladex.wuyeyun.model.meter;

/**
 * 仪表
 */

public class Meter {

    private String meterid;//仪表id
    private String meterno;//仪表编号
    private String metername;//仪表名称
    private String meteraddress;//仪表地址
    /**
     * Previous reading, paired with the current reading below; nothing here checks that the
     * current one is not lower.
     */
    private String lastdegrees;//上次读数
    private String thisdegrees;//本次读数

    public String getMeterid() {
        return meterid;
    }

    public void setMeterid(String meterid) {
        this.meterid = meterid;
    }

    public String getMeterno() {
        return meterno;
    }

    public void setMeterno(String meterno) {
        this.meterno = meterno;
    }

    public String getMetername() {
        return metername;
    }

    public void setMetername(String metername) {
        this.metername = metername;
    }

    public String getMeteraddress() {
        return meteraddress;
    }

    public void setMeteraddress(String meteraddress) {
        this.meteraddress = meteraddress;
    }

    public String getLastdegrees() {
        return lastdegrees;
    }

    public void setLastdegrees(String lastdegrees) {
        this.lastdegrees = lastdegrees;
    }

    public String getThisdegrees() {
        return thisdegrees;
    }

    public void setThisdegrees(String thisdegrees) {
        this.thisdegrees = thisdegrees;
    }
}
