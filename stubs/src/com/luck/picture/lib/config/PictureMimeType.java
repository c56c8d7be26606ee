/*
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib), which no registry serves:
 * the media type passed to openGallery (this stand-in only picks images).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** 图片 */
    public static int ofImage() {
        return 1;
    }
}
