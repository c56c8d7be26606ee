package com.syladex.wuyeyun.model.work;

import java.util.List;

/**
 * 通知列表
 */

public class NewsList {

    private List<News> news;

    /**
     * Keeps the caller's list itself, so later changes to it show here.
     */
    public NewsList(List<News> news) {
        this.news = news;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }
}
