/*
 * Groups a list of Energy entries under one month string, together with a write flag. No
 * constructor sets any field, so the list stays null until setEnergyList is called, and the flag
 * starts false.
 */
package com.syladex.wuyeyun.model.energy;

import java.util.List;

/**
 * 能耗数据
 */

public class EnergyMonth {

    private List<Energy> energyList;
    private String month;
    private boolean isWrite;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Energy> getEnergyList() {
        return energyList;
    }

    public void setEnergyList(List<Energy> energyList) {
        this.energyList = energyList;
    }

    public boolean isWrite() {
        return isWrite;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }
}
