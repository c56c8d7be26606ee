/*
 * Drives a form screen whose RecyclerView mixes an optional text field, a photo picker grid, a
 * label and a set of selectable states, then hands what the user entered back to the calling
 * activity. initAdapter must run before setUi, because setUi passes the rows to the adapter, and
 * the grid's span lookup reads the rows that setUi fills. Listener callbacks and onActivityResult
 * keep the typed text, the chosen state and the picked photos in fields. onClickSaveBtn writes
 * them into the result intent and finishes. selectList and picturesPathList are kept index-aligned
 * so that a removed photo can drop its path by position.
 */
package com.syladex.wuyeyun.ui.presenter.common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectEnterEditTextListener;
import com.syladex.wuyeyun.listener.SelectEnterStateListener;
import com.syladex.wuyeyun.model.completeEnter.EnterEditText;
import com.syladex.wuyeyun.model.completeEnter.EnterState;
import com.syladex.wuyeyun.model.completeEnter.PicturesChoose;
import com.syladex.wuyeyun.model.completeEnter.PicturesPath;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.completeEnter.EnterEditTextViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.completeEnter.EnterStateViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.completeEnter.PicturesChooseViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.common.ICompleteEnterAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CompleteEnterAtPresenter extends BasePresenter<ICompleteEnterAtView> {

    /**
     * Extra keys that setUi reads from the intent that started the screen.
     */
    public static String TITLE = "TITLE";
    public static String ENTER_EDITTEXT = "ENTER_EDITTEXT";
    public static String ENTER_STATE_LIST = "ENTER_STATE_LIST";

    /**
     * Extra keys under which onClickSaveBtn returns the typed text, chosen state value and photo
     * path list.
     */
    public static String ENTEREDITTEXT = "ENTEREDITTEXT";
    public static String SELECTSTATE = "SELECTSTATE";
    public static String SELECTPIC = "SELECTPIC";

    private MultiTypeAdapter adapter;
    private GridImageAdapter gridImageAdapter;
    private Items items;
    /**
     * Grid width in columns: state rows take one column each, so four fit on a line, and every
     * other row spans all four.
     */
    int SPAN_COUNT = 4;

    /**
     * Replaced in setUi by the list from the intent; the same objects are added to items, so flags
     * changed in singleElection show when those rows rebind.
     */
    List<EnterState> enterStateList = new ArrayList<>();
    private String enterEditText = "";
    /**
     * Value returned if the user never taps a state.
     */
    private String selectState = "1";
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<PicturesPath> picturesPathList = new ArrayList<>();

    /**
     * When false, tapping an already selected state keeps it selected; when true, the second tap
     * clears it and leaves selectState empty.
     */
    private boolean isNoSelect = false;

    public CompleteEnterAtPresenter(BaseActivity context) {
        super(context);
    }

    public void initAdapter(){
        if (adapter == null) {
            adapter = new MultiTypeAdapter();

            // Each callback from the text row overwrites the stored text, so the last value
            // reported is the one saved.
            SelectEnterEditTextListener listener = new SelectEnterEditTextListener() {
                @Override
                public void onSuccess(EnterEditText model) {
                    getEnterEditText(model.getValue());
                }
            };
            adapter.register(EnterEditText.class, new EnterEditTextViewBinder(listener));

            // The add, delete and preview actions of the photo grid all go to
            // onAddPicClickListener, which is assigned before any constructor body runs and so is
            // set by now.
            gridImageAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
            adapter.register(PicturesChoose.class, new PicturesChooseViewBinder(mContext,selectList,gridImageAdapter));

            adapter.register(String.class, new LabelViewBinder());

            SelectEnterStateListener enterStateListener = new SelectEnterStateListener() {
                @Override
                public void onSuccess(EnterState enterState) {
                    singleElection(enterState);
                }
            };
            adapter.register(EnterState.class, new EnterStateViewBinder(enterStateListener));

            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
            // The parameter is the adapter position, used to index items. Example: items [text,
            // photos, label, s1, s2, s3] give spans 4, 4, 4, 1, 1, 1, so the three states share
            // one line.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int viewType) {
                return items.get(viewType) instanceof EnterEditText ? SPAN_COUNT :
                        items.get(viewType) instanceof String ? SPAN_COUNT :
                                items.get(viewType) instanceof EnterState ?1: SPAN_COUNT;
            }
            };
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            getView().getRvContent().setLayoutManager(layoutManager);
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setUi() {
        // Title, the optional text field model and the optional state list all come from the
        // starting intent under the keys above.
        Intent intent = mContext.getIntent();
        mContext.setTitle(intent.getStringExtra(TITLE));
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        mContext.setTvRight("保存");

        EnterEditText enterEditText = (EnterEditText) intent.getSerializableExtra(ENTER_EDITTEXT);
        enterStateList = (List<EnterState>) intent.getSerializableExtra(ENTER_STATE_LIST);

        items = new Items();
        // Row order: the text field only if one was passed, the photo grid always, then the label
        // and states only when the list has entries.
        if (enterEditText != null) {
            items.add(enterEditText);
        }
        items.add(new PicturesChoose());
        if (enterStateList != null && enterStateList.size() > 0) {
            items.add("设备状态");
            items.addAll(enterStateList);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // The screen is usable once the rows are bound, so the activity's loading indicator is
        // hidden here.
        mContext.hideLoading();
    }

    private void getEnterEditText(String value) {
        this.enterEditText = value;
    }

    /**
     * Matches by state value, not identity, and clears every non-matching entry, so at most one
     * state stays selected. Example: values 1, 2, 3 with 2 selected; tapping 3 selects it, clears
     * 2 and sets selectState to 3. With isNoSelect true, tapping 3 again clears it and sets
     * selectState to an empty string.
     */
    public void singleElection(EnterState model) {
        for (int i = 0; i < enterStateList.size(); i++) {
            EnterState model1 = enterStateList.get(i);
            if (model.getStateValue().equals(model1.getStateValue())) {
                if (isNoSelect) {
                    if (model1.isSelect()) {
                        model1.setSelect(false);
                        selectState = "";
                    } else {
                        model1.setSelect(true);
                        selectState = model.getStateValue();
                    }
                } else {
                    model1.setSelect(true);
                    selectState = model.getStateValue();
                }
            } else {
                model1.setSelect(false);
            }
        }
        //只刷新状态项
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof EnterState) {
                adapter.notifyItemChanged(i);
            }
        }

    }

    public void onClickSaveBtn() {
        // The result goes out on the same intent that started the screen, so its original extras
        // travel back with the three result keys.
        Intent intent = mContext.getIntent();
        intent.putExtra(ENTEREDITTEXT, enterEditText);
        intent.putExtra(SELECTSTATE, selectState);
        // The cast is needed because putExtra takes a Serializable; the field holds an ArrayList.
        intent.putExtra(SELECTPIC, (Serializable) picturesPathList);
        mContext.setResult(mContext.RESULT_OK, intent);
        mContext.finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the photo picker's request code is handled; any other result is ignored.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // The picker starts with the earlier selection and returns the full set, so the
                // path list is rebuilt rather than appended to. The original path is only logged;
                // the compressed path is what is returned.
                picturesPathList.clear();
                for (LocalMedia media : selectList) {
                    LogUtils.i("图片-----》", media.getPath());
                    picturesPathList.add(new PicturesPath(media.getCompressPath()));
                }
                // The grid is pointed at the new list object and redrawn.
                gridImageAdapter.setList(selectList);
                gridImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // type is fixed at 1, so mode is always true and the gallery branch always runs.
            int type = 1;
            boolean mode = type == 1 ? true : false;
            if (mode) {
                // Opens the image picker for one to two pictures. Passing selectList makes the
                // current photos come up already selected, and the result arrives as
                // CHOOSE_REQUEST in onActivityResult.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)//主题样式
                        .maxSelectNum(2)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 int
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }

        @Override
        public void onDeletePic(LocalMedia media) {
            // The grid removes the photo from selectList after this; its path, at the same index, goes now.
            picturesPathList.remove(selectList.indexOf(media));
        }

        @Override
        public void onPreview(int position) {
            // Previews the whole selection, starting at the tapped grid position.
            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
        }
    };

}
