/*
 * Holds a hint string and a value string for one single-line edit entry. The constructor sets
 * both, and the setters can change them later. The class is Serializable, so both strings are
 * written out with the object.
 */
package com.syladex.wuyeyun.model.completeEnter;

import java.io.Serializable;

/**
 * 单行编辑
 */

public class EnterEditText implements Serializable {
    private String hintValue;
    private String value;

    public EnterEditText(String hintValue , String value){
        this.hintValue = hintValue;
        this.value = value;
    }

    public String getHintValue() {
        return hintValue;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
