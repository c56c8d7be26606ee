/*
 * Inspection record holding id, number, start and end dates, content, inspector and state, all
 * kept as strings with no parsing or validation. It can be built empty and filled through setters,
 * or built in one call with every field.
 */
package com.syladex.wuyeyun.model.equipment;

/**
 * 巡检记录
 */

public class EquipmentInspection {

    private String inspectionid;//记录id
    private String inspectionno;//单号
    /**
     * Dates are stored as given; nothing here checks that the start comes before the end.
     */
    private String startdate;//开始日期
    private String enddate;//结束日期
    private String content;//巡检内容
    private String username;//巡检人
    private String state;//状态

    /**
     * No-argument constructor leaves every field null, for filling through setters.
     */
    public EquipmentInspection() {
    }

    /**
     * Arguments are positional and all strings, so swapping two of them, such as the start and end
     * dates, still compiles.
     */
    public EquipmentInspection(String inspectionid, String inspectionno, String startdate, String enddate, String content, String username, String state) {
        this.inspectionid = inspectionid;
        this.inspectionno = inspectionno;
        this.startdate = startdate;
        this.enddate = enddate;
        this.content = content;
        this.username = username;
        this.state = state;
    }

    public String getInspectionid() {
        return inspectionid;
    }

    public void setInspectionid(String inspectionid) {
        this.inspectionid = inspectionid;
    }

    public String getInspectionno() {
        return inspectionno;
    }

    public void setInspectionno(String inspectionno) {
        this.inspectionno = inspectionno;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
