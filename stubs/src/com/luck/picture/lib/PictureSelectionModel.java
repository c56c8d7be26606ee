/*
 * Stand-in for PictureSelector's selection builder (com.luck.picture.lib), which no registry
 * serves: keeps the values that matter to the system image picker (max count, selection mode,
 * preselected images); the look-and-feel setters (theme, crop, zoom, sound, ...) are accepted and
 * ignored, as the system picker has none of them.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> mSelectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /**
     * 已选的图片（结果里保留在前面）
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : selectionMedia;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    /**
     * The minimum is not enforced here, unlike the library, which will not finish a selection with
     * fewer images than this.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    /**
     * 打开系统相册选图，结果回到 onActivityResult(requestCode)
     */
    public void forResult(int requestCode) {
        PictureSelector.onRequest(mSelectionMedia, mMaxSelectNum);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker takes no count limit, so maxSelectNum only decides whether multiple
        // choice is offered. For example, with 9 allowed and 8 already chosen, 9 - 8 = 1, so a
        // single pick is requested. The library's own gallery stops the selection at the limit
        // itself.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum - mSelectionMedia.size() > 1);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mActivity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 图片预览：替代实现不做任何事
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }
}
