/*
 * Serializable rectification item: id, name, score earned against a total, what has to be
 * rectified, and its state. It has the same id, name and score fields as QualityItem, but holds
 * rectification content and a state in place of a deduction reason.
 */
package com.syladex.wuyeyun.model.rectification;

import java.io.Serializable;

/**
 * 整改项
 */

public class RectificationItem implements Serializable {

    private String itemid;//整改项id
    private String itemname;//整改项名称
    /**
     * Scores are strings, and no check keeps the score within the total.
     */
    private String score;//得分
    private String allscore;//总分
    private String content;//整改内容
    private String state;//状态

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
