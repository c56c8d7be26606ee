/*
 * Pushed message with a progress text, a date and a content body. All three are strings set
 * through setters after default construction, and the date is not parsed.
 */
package com.syladex.wuyeyun.model.message;

/**
 * 推送消息
 */

public class MessagePush {

    private String progress;//进度
    private String date;//日期
    private String content;//内容

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
