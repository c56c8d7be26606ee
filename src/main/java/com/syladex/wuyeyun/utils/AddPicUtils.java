/*
 * Keeps the picked images and links a grid adapter's add and preview actions to the
 * PictureSelector library. Adding opens an image-only gallery. The gallery starts with the current
 * selection already checked, is capped at maxSelectNum and requires at least one pick. Results go
 * to the owning activity's onActivityResult under CHOOSE_REQUEST. Previewing opens the external
 * viewer over the same list. This class never writes selectList, so the caller must refresh it
 * from those results to keep the gallery, the preview and the grid in step.
 */
package com.syladex.wuyeyun.utils;

import android.app.Activity;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class AddPicUtils {
    Activity mContext;
    private static AddPicUtils mInstance;
    /**
     * Both the gallery and the preview read this list, so it must match what the grid shows, or a
     * preview position will point at the wrong image.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The default cap is two images. It is read when the add click happens, so changing it before
     * then takes effect.
     */
    public int maxSelectNum = 2;

    public AddPicUtils(Activity context) {
        mContext = context;
    }

    public GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean mode = true;
            if (mode) {
                // 进入相册
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)// 主题样式设置
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(16, 9)// 裁剪比例
                        .hideBottomControls(false)// 是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }

        @Override
        public void onDeletePic(LocalMedia localMedia) {

        }

        // position is used as an index into selectList to choose the viewer's starting page.
        @Override
        public void onPreview(int position) {
            // 预览图片
            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
        }
    };
}
