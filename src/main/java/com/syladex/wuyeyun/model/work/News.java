package com.syladex.wuyeyun.model.work;

/**
 * 通知
 */

public class News {

    private String title;//标题

    /**
     * The title is stored as given; null is accepted.
     */
    public News(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
