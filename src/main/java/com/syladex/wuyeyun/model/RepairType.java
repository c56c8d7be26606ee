/*
 * Holds one repair region type as an id and a display name, both Strings.
 */
package com.syladex.wuyeyun.model;

/**
 * 报修区域类型
 */

public class RepairType {

    private String regionid;//类型id
    private String regionname;//类型名称

    public String getRegionid() {
        return regionid;
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getRegionname() {
        return regionname;
    }

    public void setRegionname(String regionname) {
        this.regionname = regionname;
    }
}
