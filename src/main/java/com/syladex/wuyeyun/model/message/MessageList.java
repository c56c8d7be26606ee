/*
 * Message entry with an int id, a bill id string, content text and an int lookover value. With no
 * constructor shown, both ints start at 0 and both strings start null.
 */
package com.syladex.wuyeyun.model.message;

/**
 * 消息
 */

public class MessageList {

    private int messageid;//消息ID
    private String billid;//单据ID
    private String messagecontent;//内容
    /**
     * Kept as an int rather than a boolean. No limit is placed on it here, so any number the
     * source supplies is stored as given.
     */
    private int lookover;//是否查看

    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getMessagecontent() {
        return messagecontent;
    }

    public void setMessagecontent(String messagecontent) {
        this.messagecontent = messagecontent;
    }

    public int getLookover() {
        return lookover;
    }

    public void setLookover(int lookover) {
        this.lookover = lookover;
    }
}
