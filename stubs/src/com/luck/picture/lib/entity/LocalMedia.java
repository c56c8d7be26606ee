/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib), which no registry serves:
 * one picked (or preselected) image: its path and its compressed-file path. An empty compress
 * path marks an image that was not picked locally (e.g. a server image URL handed in by the app).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    /**
     * Starts empty here, while the library's field starts as null.
     */
    private String compressPath = "";

    /**
     * @param duration    时长（图片为 0，不保存）
     * @param mimeType    媒体类型（只有图片，不保存）
     * @param pictureType 图片格式（不保存）
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
