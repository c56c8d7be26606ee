/*
 * Holds the hint text for a search box, set at construction.
 */
package com.syladex.wuyeyun.model;

/**
 * 搜索框
 */

public class Search {

    private String name;//提示文字

    public Search(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
