/*
 * Quality-check category with id, name, check item, score, a need-for-rectification value and
 * state, each a string with a plain getter and setter.
 */
package com.syladex.wuyeyun.model.quality;

/**
 * 品质检查类别
 */

public class QualityClass {

    private String classid;//类别id
    private String classname;//类别名称
    private String item;//检查项
    /**
     * Score is text, so sorting or summing it needs conversion first.
     */
    private String score;//分数
    /**
     * Whether rectification is needed is held as a string rather than a boolean, so callers must
     * agree on its values.
     */
    private String rectification;//是否需要整改
    private String state;//状态

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRectification() {
        return rectification;
    }

    public void setRectification(String rectification) {
        this.rectification = rectification;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
