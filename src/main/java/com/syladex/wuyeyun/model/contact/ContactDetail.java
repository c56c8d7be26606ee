/*
 * Serializable contact person with a name and a phone number, both plain strings with no format
 * checks. Only the default constructor exists, so both fields stay null until their setters run.
 */
package com.syladex.wuyeyun.model.contact;

import java.io.Serializable;

/**
 * 通讯录人员
 */

public class ContactDetail implements Serializable {

    private String personnelname;//姓名
    private String personnelphone;//电话

    public String getPersonnelname() {
        return personnelname;
    }

    public void setPersonnelname(String personnelname) {
        this.personnelname = personnelname;
    }

    public String getPersonnelphone() {
        return personnelphone;
    }

    public void setPersonnelphone(String personnelphone) {
        this.personnelphone = personnelphone;
    }
}
