/*
 * Serializable maintenance item pairing the standard to meet with the work content to do, both
 * strings that stay null until their setters are called.
 */
package com.syladex.wuyeyun.model.maintain;

import java.io.Serializable;

/**
 * 保养项目
 */

public class MaintainDetailed implements Serializable {

    private String standard;//保养标准
    private String content;//保养内容

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
