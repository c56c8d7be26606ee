/*
 * Serializable option for a state picker, holding a display name, the value it stands for and a
 * selected flag. The constructor sets all three together, and each can be changed later through
 * its setter.
 */
package com.syladex.wuyeyun.model.completeEnter;

import java.io.Serializable;

/**
 * 状态选择
 */

public class EnterState implements Serializable {

    private String stateName;//名称
    private String stateValue;//值
    /**
     * Selection flag, exposed through isSelect() and setSelect(); it has no default and always
     * takes the constructor's argument.
     */
    private boolean isSelect;

    public EnterState(String stateName, String stateValue, boolean select) {
        this.stateName = stateName;
        this.stateValue = stateValue;
        this.isSelect = select;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
