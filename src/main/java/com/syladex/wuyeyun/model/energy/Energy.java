/*
 * Mutable holder that pairs an instrument number with a record string and a selection flag. The
 * flag is a primitive boolean, so it starts false and changes only through setSelect.
 */
package com.syladex.wuyeyun.model.energy;

/**
 * 能耗获取历史值的明细
 */

public class Energy {
    private String instrumentNumber;
    private String record;
    private boolean isSelect;

    public String getInstrumentNumber() {
        return instrumentNumber;
    }

    public void setInstrumentNumber(String instrumentNumber) {
        this.instrumentNumber = instrumentNumber;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
