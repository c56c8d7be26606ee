/*
 * Holds one candidate handler for an OA approval, with the id and name both kept as Strings.
 */
package com.syladex.wuyeyun.model;

/**
 * OA审批处理人
 */

public class OAPersonnel {

    private String personnelid;//处理人id
    private String personnelname;//处理人姓名

    public String getPersonnelid() {
        return personnelid;
    }

    public void setPersonnelid(String personnelid) {
        this.personnelid = personnelid;
    }

    public String getPersonnelname() {
        return personnelname;
    }

    public void setPersonnelname(String personnelname) {
        this.personnelname = personnelname;
    }
}
