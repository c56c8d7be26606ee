/*
 * Holds one staff member for selection lists. It is Serializable, so it can be passed whole
 * through Java serialization, for example as an Intent extra, together with its selection flag.
 */
package com.syladex.wuyeyun.model;

import java.io.Serializable;

/**
 * 人员
 */

public class Personnel implements Serializable {

    private String userid;//人员id
    private String username;//姓名
    private String dept;//部门
    private String deptid;//部门id
    /**
     * Selection state for the UI. It is not transient, so it is serialized along with the data.
     */
    private boolean isSelect;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
