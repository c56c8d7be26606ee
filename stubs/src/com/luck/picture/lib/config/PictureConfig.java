/*
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib), which no registry serves:
 * the selection-mode and request-code constants the app uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** 多选 */
    public static final int MULTIPLE = 2;
    /** 选图的 requestCode */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
