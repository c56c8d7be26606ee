/*
 * Message category row for a list, holding an icon, a name, a time text and an unread count. It
 * can be created empty or with all four values in one call.
 */
package com.syladex.wuyeyun.model.message;

/**
 * 消息分类
 */

public class Message {

    /**
     * Icon is held as an int value rather than as image data.
     */
    private int image;//图标
    private String name;//名称
    private String time;//时间
    /**
     * No range is enforced on the unread count; it takes whatever int is set.
     */
    private int unreadMessages;//未读数量

    public Message() {
    }

    public Message(int image, String name, String time, int unreadMessages) {
        this.image = image;
        this.name = name;
        this.time = time;
        this.unreadMessages = unreadMessages;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }
}
