/*
 * Building entry that serves as one item in a picker view, where its name is the text shown. It
 * also carries a selection flag for list screens.
 */
package com.syladex.wuyeyun.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 楼盘(小区)
 */

public class Build implements IPickerViewData {

    private int buildid;//楼盘id
    private String build;//楼盘名称
    private String custname;//客户名称
    private String ctustphone;//客户电话
    /**
     * Selection state set by the UI, not server data. Because its accessors are
     * isSelect()/setSelect, bean-based tools see a property named select.
     */
    private boolean isSelect;

    /**
     * The picker shows the building name.
     */
    @Override
    public String getPickerViewText() {
        // Returns null if no name was set.
        return build;
    }

    public int getBuildid() {
        return buildid;
    }

    public void setBuildid(int buildid) {
        this.buildid = buildid;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCtustphone() {
        return ctustphone;
    }

    public void setCtustphone(String ctustphone) {
        this.ctustphone = ctustphone;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
