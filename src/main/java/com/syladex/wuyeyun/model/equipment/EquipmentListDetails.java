/*
 * Serializable details of one piece of equipment: its identity (id, name, type, code), where it is
 * and who it belongs to, its state and install date, and its supplier and maintenance contacts.
 * Every field is a string with a plain getter and setter and no validation. Only the default
 * constructor exists, so a new object has all twelve fields null.
 */
package com.syladex.wuyeyun.model.equipment;

import java.io.Serializable;

/**
 * 设备详情
 */

public class EquipmentListDetails implements Serializable {

    private String equipmentid;//设备id
    private String equipmentname;//设备名称
    /**
     * Type is stored as text here, not as a reference to an Equipment or EquipmentType object.
     */
    private String equipmenttype;//设备类型
    private String equipmentcode;//设备编码
    private String address;//地址
    private String belonged;//所属
    /**
     * State is free text; this class does not restrict it to a set of values.
     */
    private String state;//状态
    /**
     * Install date is kept as a string, so whatever date format the caller supplies is stored
     * unchanged.
     */
    private String installdate;//安装日期
    /**
     * The three supply fields describe the supplier; the maintenance unit below is a separate
     * party.
     */
    private String supplyunit;//供应单位
    private String supplycontacts;//供应联系人
    private String supplyphone;//供应电话
    private String maintainunit;//维保单位

    public String getEquipmentid() {
        return equipmentid;
    }

    public void setEquipmentid(String equipmentid) {
        this.equipmentid = equipmentid;
    }

    public String getEquipmentname() {
        return equipmentname;
    }

    public void setEquipmentname(String equipmentname) {
        this.equipmentname = equipmentname;
    }

    public String getEquipmenttype() {
        return equipmenttype;
    }

    public void setEquipmenttype(String equipmenttype) {
        this.equipmenttype = equipmenttype;
    }

    public String getEquipmentcode() {
        return equipmentcode;
    }

    public void setEquipmentcode(String equipmentcode) {
        this.equipmentcode = equipmentcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBelonged() {
        return belonged;
    }

    public void setBelonged(String belonged) {
        this.belonged = belonged;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInstalldate() {
        return installdate;
    }

    public void setInstalldate(String installdate) {
        this.installdate = installdate;
    }

    public String getSupplyunit() {
        return supplyunit;
    }

    public void setSupplyunit(String supplyunit) {
        this.supplyunit = supplyunit;
    }

    public String getSupplycontacts() {
        return supplycontacts;
    }

    public void setSupplycontacts(String supplycontacts) {
        this.supplycontacts = supplycontacts;
    }

    public String getSupplyphone() {
        return supplyphone;
    }

    public void setSupplyphone(String supplyphone) {
        this.supplyphone = supplyphone;
    }

    public String getMaintainunit() {
        return maintainunit;
    }

    public void setMaintainunit(String maintainunit) {
        this.maintainunit = maintainunit;
    }
}
