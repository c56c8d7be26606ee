/*
 * Serializable maintenance item for one device. It holds an id, a device name, an address, a date,
 * the plan it belongs to, and a list of MaintainDetailed lines. The five-argument constructor
 * fills every field except belong, which stays null until setBelong is called. The detailed list
 * is stored by reference, so later changes made through the caller's list or through getDetailed
 * show up in this object. Java serialization of the whole object succeeds only if the list and its
 * elements are serializable too.
 */
package com.syladex.wuyeyun.model.maintain;

import java.io.Serializable;
import java.util.List;

/**
 * 保养
 */

public class Maintain implements Serializable{

    public Maintain(){}
    /**
     * The parameter order puts maintaindate before equipmentaddress, which differs from the field
     * declarations. Assignment follows the parameter names, so callers must pass the date third
     * and the address fourth.
     */
    public Maintain(String maintainid, String equipmentname, String maintaindate, String equipmentaddress, List<MaintainDetailed> detailed) {
        this.maintainid = maintainid;
        this.equipmentname = equipmentname;
        this.maintaindate = maintaindate;
        this.equipmentaddress = equipmentaddress;
        this.detailed = detailed;
    }

    private String maintainid;//保养id
    private String equipmentname;//设备名称
    private String equipmentaddress;//设备地址
    private String maintaindate;//检验日期
    private String belong;//保养计划名称
    private List<MaintainDetailed> detailed;

    public String getMaintainid() {
        return maintainid;
    }

    public void setMaintainid(String maintainid) {
        this.maintainid = maintainid;
    }

    public String getEquipmentname() {
        return equipmentname;
    }

    public void setEquipmentname(String equipmentname) {
        this.equipmentname = equipmentname;
    }

    public String getMaintaindate() {
        return maintaindate;
    }

    public void setMaintaindate(String maintaindate) {
        this.maintaindate = maintaindate;
    }

    public String getEquipmentaddress() {
        return equipmentaddress;
    }

    public void setEquipmentaddress(String equipmentaddress) {
        this.equipmentaddress = equipmentaddress;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public List<MaintainDetailed> getDetailed() {
        return detailed;
    }

    public void setDetailed(List<MaintainDetailed> detailed) {
        this.detailed = detailed;
    }
}
