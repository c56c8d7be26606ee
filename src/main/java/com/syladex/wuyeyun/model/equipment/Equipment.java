/*
 * One detailed equipment type, holding a type id and a display name as strings, both null until
 * their setters run.
 */
package com.syladex.wuyeyun.model.equipment;

/**
 * 设备类型明细
 */

public class Equipment {

    private String typeid;//类型id
    private String name;//名称

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
