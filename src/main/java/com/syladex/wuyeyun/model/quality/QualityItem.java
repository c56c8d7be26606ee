/*
 * Serializable quality-check item scored against a total, with the reason points were deducted;
 * all five fields are strings.
 */
package com.syladex.wuyeyun.model.quality;

import java.io.Serializable;

/**
 * 品质检查项
 */

public class QualityItem implements Serializable {

    private String itemid;//检查项id
    private String itemname;//检查项名称
    /**
     * Earned score and total score are separate strings; the deduction they imply is not computed
     * here.
     */
    private String score;//得分
    private String allscore;//总分
    /**
     * Deduction reason text; stays null when nothing was set.
     */
    private String reason;//扣分原因

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAllscore() {
        return allscore;
    }

    public void setAllscore(String allscore) {
        this.allscore = allscore;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
