/*
 * Serializable wrapper around one picture path string, set at construction and replaceable through
 * its setter.
 */
package com.syladex.wuyeyun.model.completeEnter;

import java.io.Serializable;

/**
 * 图片路径
 */

public class PicturesPath implements Serializable {

    private String path;//本地路径

    public PicturesPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
