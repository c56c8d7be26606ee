/*
 * Equipment category that groups a name with its list of detailed Equipment entries; the setter
 * keeps the list reference it is passed.
 */
package com.syladex.wuyeyun.model.equipment;

import java.util.List;

/**
 * 设备类型
 */

public class EquipmentType {

    private String name;//类型名称
    private List<Equipment> detailed;//明细

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Equipment> getDetailed() {
        return detailed;
    }

    public void setDetailed(List<Equipment> detailed) {
        this.detailed = detailed;
    }
}
