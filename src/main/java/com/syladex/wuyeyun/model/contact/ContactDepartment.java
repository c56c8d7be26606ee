/*
 * Department entry of a contact list: a name, its members as ContactDetail objects, and a flag for
 * whether the entry is shown expanded.
 */
package com.syladex.wuyeyun.model.contact;

import java.util.List;

/**
 * 通讯录部门
 */

public class ContactDepartment {

    private String deptname;//部门名称
    /**
     * Null until setDetailed is called; the setter stores the given list reference itself.
     */
    private List<ContactDetail> detailed;//部门人员
    private boolean isOpen;//是否展开

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public List<ContactDetail> getDetailed() {
        return detailed;
    }

    public void setDetailed(List<ContactDetail> detailed) {
        this.detailed = detailed;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }
}
