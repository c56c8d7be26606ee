/*
 * Pairs an int type with an int count for message totals; both are zero until set.
 */
package com.syladex.wuyeyun.model.message;

/**
 * 消息数量
 */

public class MessageCount {

    private int type;//类型
    private int count;//数量

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
