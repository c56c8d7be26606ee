/*
 * Mutable record of one maintenance entry, held as five strings: id, number, date, executor and
 * content. The no-argument constructor leaves every field null so setters can fill them. The
 * five-argument constructor fills all of them at once. The date is a plain string, so its format
 * is not checked here.
 */
package com.syladex.wuyeyun.model.equipment;

/**
 * 保养记录
 */

public class EquipmentMaintain {

    public EquipmentMaintain() {
    }

    /**
     * Arguments are assigned by position, so callers must pass id, number, date, executor, then
     * content. Because every parameter is a String, swapping two of them still compiles but stores
     * each value under the wrong field.
     */
    public EquipmentMaintain(String maintainid, String maintainno, String maintaindate, String executor, String content) {
        this.maintainid = maintainid;
        this.maintainno = maintainno;
        this.maintaindate = maintaindate;
        this.executor = executor;
        this.content = content;
    }

    private String maintainid;//记录id
    private String maintainno;//单号
    private String maintaindate;//执行日期
    private String executor;//执行人
    private String content;//保养内容

    public String getMaintainid() {
        return maintainid;
    }

    public void setMaintainid(String maintainid) {
        this.maintainid = maintainid;
    }

    public String getMaintainno() {
        return maintainno;
    }

    public void setMaintainno(String maintainno) {
        this.maintainno = maintainno;
    }

    public String getMaintaindate() {
        return maintaindate;
    }

    public void setMaintaindate(String maintaindate) {
        this.maintaindate = maintaindate;
    }

    public String getExecutor() {
        return executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
