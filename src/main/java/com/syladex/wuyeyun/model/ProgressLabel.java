/*
 * Pairs a step name with its state text for a progress display. Both are set at construction and
 * can be changed later by the setters.
 */
package com.syladex.wuyeyun.model;

/**
 * 进度标签
 */

public class ProgressLabel {

    private String name;//名称
    private String state;//状态

    public ProgressLabel(String name, String state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
