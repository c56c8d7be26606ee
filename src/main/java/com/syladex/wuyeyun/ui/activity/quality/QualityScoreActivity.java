/*
 * Quality scoring screen. It exposes its item name, standard, score, seek bar, reason, photo grid
 * and rectification views to the presenter, which handles saving and the rectification toggle,
 * while this activity owns photo picking. Picked images are kept in selectList and shown in a
 * four-column grid. Tapping the add tile opens the gallery and tapping an image previews it. A
 * successful picker result replaces the list and is then also forwarded to the presenter.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.adapter.FullyGridLayoutManager;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.quality.QualityScoreAtPresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityScoreContentAtView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class QualityScoreActivity extends BaseActivity<IQualityScoreContentAtView, QualityScoreAtPresenter>
        implements IQualityScoreContentAtView {

    @BindView(R.id.tvItemName)
    TextView mTvItemName;
    @BindView(R.id.tvItemStandard)
    TextView mTvItemStandard;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.sbScore)
    SeekBar mSeekBar;
    @BindView(R.id.btnScorn)
    Button mBtnScorn;
    @BindView(R.id.etReason)
    EditText mEtReason;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llRectification)
    LinearLayout mLlRectification;
    @BindView(R.id.ivIsRectification)
    ImageView mIvIsRectification;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    private GridImageAdapter adapter;
    /**
     * Holds the current picks. It is handed to the adapter in initData and to the picker, so
     * earlier picks start out selected. A picker result assigns a new list here, so the adapter
     * has to be given it again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Callbacks from the image grid: the add tile opens the picker, and tapping an image opens a
     * preview.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // mode is fixed at true, so every add click opens the gallery picker.
            boolean mode = true;
            // The picker allows 1 to 9 images, matching setSelectMax(9) below, and offers a camera
            // button. It compresses images of 100 KB or more. It reports back under
            // PictureConfig.CHOOSE_REQUEST, the case onActivityResult handles. The crop settings
            // take effect only with enableCrop on, and it is off.
            if (mode) {
                // 进入相册
                PictureSelector.create(QualityScoreActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)//主题样式
                        .maxSelectNum(9)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE/*PictureConfig.SINGLE单选/PictureConfig.MULTIPLE多选*/)
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)// 同步true或异步false 压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(16, 9)// 裁剪比例
                        .hideBottomControls(false)//是否显示uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }

        @Override
        public void onDeletePic(LocalMedia localMedia) {

        }

        // The preview opens at the tapped position within selectList, so grid positions must
        // follow that list's order.
        @Override
        public void onPreview(int position) {
            //预览图片
            PictureSelector.create(QualityScoreActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quality_score;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // Four images per row. The adapter gets the listener above and starts out sharing
        // selectList, capped at nine like the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Saving and the rectification toggle are left entirely to the presenter.
        mBtnLogin.setOnClickListener(v->mPresenter.saveQualityScore());
        mLlRectification.setOnClickListener(v->mPresenter.changeIsRectification());
    }

    @Override
    protected QualityScoreAtPresenter createPresenter() {
        return new QualityScoreAtPresenter(this);
    }

    @Override
    public TextView getTvItemName() {
        return mTvItemName;
    }

    @Override
    public TextView getTvItemStandard() {
        return mTvItemStandard;
    }

    @Override
    public TextView getTvScore() {
        return mTvScore;
    }

    @Override
    public SeekBar getSeekBar() {
        return mSeekBar;
    }

    @Override
    public Button getBtnScorn() {
        return mBtnScorn;
    }

    @Override
    public EditText getEtReason() {
        return mEtReason;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public LinearLayout getLlRectification() {
        return mLlRectification;
    }

    @Override
    public ImageView getIvIsRectification() {
        return mIvIsRectification;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, by the picker branch and by the presenter alike.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Reassigning selectList left the adapter holding the old list, so it must be
                    // handed the new one before the refresh.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }


            // This runs for every successful result, the picker's included, so the presenter also
            // receives CHOOSE_REQUEST.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }

    }
}
