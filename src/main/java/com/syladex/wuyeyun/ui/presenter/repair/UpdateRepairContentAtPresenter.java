/*
 * Edits an existing repair bill. setBar reads the bill from the intent, fills the views and seeds
 * selectList with up to two server image paths. initPicture shows selectList in a two-image grid
 * whose add, delete and preview callbacks open the picture selector. onActivityResult takes the
 * picker's result or a newly chosen building. updateEventRepair checks the content, builds the
 * JSON request and, on success, returns the content to the caller and finishes. Because setBar
 * alone sets repairDetail and initPicture creates the adapter, both must run before the save and
 * before any picker result.
 */
package com.syladex.wuyeyun.ui.presenter.repair;

import android.app.Activity;
import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.RepairDetail;
import com.syladex.wuyeyun.ui.adapter.FullyGridLayoutManager;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair.IUpdateRepairContentAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：修改维修单内容逻辑处理类
 */
public class UpdateRepairContentAtPresenter extends BasePresenter<IUpdateRepairContentAtView> {


    /**
     * This is the intent extra key under which setBar reads the serialized RepairDetail.
     */
    public static String REPAIRDETAIL = "REPAIRDETAIL";

    public static String REPAIRAREA = "REPAIRAREA";

    public static String REGIONID = "REGIONID";
    public static String REGIONNAME = "REGIONNAME";


    /**
     * buildId stays empty until request 10001 returns a building, and updateEventRepair tests for
     * that empty value to choose the address id.
     */
    String regionname = "", regiontype = "", repairarea = "", buildId = "";

    //获取传递过来的维修单的详细数据

    private RepairDetail repairDetail;

    //------------------图片选择相关----------------------------------------------------//
    //适配器相关


    private GridImageAdapter adapter;
    /**
     * Positions 0 and 1 become image1 and image2 on save; the grid adapter and the picker also use
     * this list. The imagereplace list below collects the server paths the user removed.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //客户端删除的服务器图片路径
    private List<String> imagereplace = new ArrayList<>();


    public UpdateRepairContentAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 设置标题内容
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        //获取维修详细数据


        repairDetail = (RepairDetail) intent.getSerializableExtra(REPAIRDETAIL);

        // The address field is locked, so only the building result from request 10001 changes its
        // text.
        getView().getEtAddress().setEnabled(false);
        getView().getEtAddress().setEnabled(false);
        getView().getEtAddress().setFocusableInTouchMode(false);


        mContext.setTitle("修改报修单");
        mContext.setTvLeft(MyUtils.getString(R.string.back));


        // A null or empty region type shows the region alone; otherwise the two are joined, for
        // example "公共区域" with type "A" shows "公共区域: A".
        if ("".equals(repairDetail.getRegiontype())
                || repairDetail.getRegiontype() == null) {

            getView().getTvRepairArea().setText(repairDetail.getRegion());
        } else {

            getView().getTvRepairArea().setText(repairDetail.getRegion() + ": " + repairDetail.getRegiontype());
        }

        getView().getTvSelectArea().setText(repairDetail.getBuildname());
        getView().getEtAddress().setText(repairDetail.getAddress());
        getView().getEtContent().setText(repairDetail.getContent());

        //设置图片数据
        if (repairDetail.getImage1() != null && !"".equals(repairDetail.getImage1())) {
            // Server images are wrapped with only a path and no compress path, and that missing
            // compress path is how onDeletePic and updateEventRepair recognise them.
            selectList.add(new LocalMedia(repairDetail.getImage1(), 0, 0, ""));

        }
        if (repairDetail.getImage2() != null && !"".equals(repairDetail.getImage2())) {
            selectList.add(new LocalMedia(repairDetail.getImage2(), 0, 0, ""));
        }

    }


    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // The picker result replaces selectList completely and is handed to the adapter. This
            // needs initPicture to have run first, because adapter is null before then.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    LogUtils.i("图片-----》", media.getPath());
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            // The result carries a building id, an area name and an address; a null intent leaves
            // the current values in place.
            case 10001:
                if (data != null) {

                    buildId = data.getStringExtra("buildId");
                    getView().getTvSelectArea().setText(data.getStringExtra("area"));
                    getView().getEtAddress().setText(data.getStringExtra("address"));

                }

                break;
        }
    }


    /**
     * 修改维修单
     */
    public void updateEventRepair() {
        long userid = MyApplication.loginUser.userid;
        String region = "";
        // A building picked through request 10001 replaces the bill's address id.
        String addressid = "".equals(buildId) ? repairDetail.getAddressid() : buildId;
        String address = getView().getEtAddress().getText().toString().trim();
        String content = getView().getEtContent().getText().toString().trim();

        // Empty content after trimming stops here, before the waiting dialog is shown or any
        // request is sent.
        if ("".equals(content) || content == null) {
            MyUtils.showToast("请输入维修内容");
            return;
        }


        // Both callbacks hide this dialog, and the early return above never shows it.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));

        JSONObject object = new JSONObject();
        try {
            object.put("billid", repairDetail.getBillid());
            object.put("userid", userid);
            // The region text is mapped to a code: "客户区域" becomes "0", "公共区域" becomes "1", and any
            // other value is sent as "".
            if ("客户区域".equals(repairDetail.getRegion())) {
                region = "0";
            } else if ("公共区域".equals(repairDetail.getRegion())) {
                region = "1";
            }

            object.put("region", region);
            object.put("regiontype", repairDetail.getRegiontypeid());
            object.put("addressid", addressid);
            object.put("address", address);
            object.put("contacts", repairDetail.getContacts());
            object.put("contactsid", repairDetail.getAddressid());
            object.put("contactsphone", repairDetail.getContactsphone());
            object.put("content", content);
            String image1 = "", image2 = "";

            // Only positions 0 and 1 are used. An image without a compress path is sent as its
            // path, and a compressed pick is sent as the Base64 of its compressed file. For
            // example, one kept server image followed by one new pick gives image1 as the path and
            // image2 as Base64, and an empty list sends "" for both.
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getCompressPath() == null || "".equals(selectList.get(i).getCompressPath())){
                    if (i == 0) {


                        image1 = selectList.get(i).getPath();

                    }else if (i == 1) {
                        image2 = selectList.get(i).getPath();
                    }
                }else {
                    if (i == 0) {
                        image1 = MyUtils.imageToBase64(selectList.get(i).getCompressPath());

                    }else if (i == 1) {
                        image2 = MyUtils.imageToBase64(selectList.get(i).getCompressPath());
                    }
                }
            }

            object.put("image1", image1);
            object.put("image2", image2);
            // Removed server paths are joined with the full-width comma "，", and an empty list
            // sends "".
            object.put("imagereplace",listToString(imagereplace,"，"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRetrofit.getInstance().saveEventRepair(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // A non-zero code shows the server's message and keeps the screen open.
                        // Code 0 returns the trimmed content with RESULT_OK and closes the
                        // activity.
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("content", content);
                            mContext.setResult(Activity.RESULT_OK, intent);
                            mContext.finish();
                        }
                    }
                });
    }


    /**
     * 初始化图片选择控件
     */
    public void initPicture() {
        // 4列，纵向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, 1, false);
        // The four-column, vertical grid matches imageSpanCount(4) in the picker.
        getView().getRecyclerView().setLayoutManager(manager);
        //加载适配器
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The adapter gets the current selectList, and its maximum of 2 matches the picker's
        // maxSelectNum(2) and the two image fields.
        adapter.setList(selectList);
        adapter.setSelectMax(2);
        getView().getRecyclerView().setAdapter(adapter);
    }

    /**
     * 监听点击项目
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The gallery opens with the current selectList preselected, allows at most 2 images
            // and compresses them; its result comes back through onActivityResult under
            // CHOOSE_REQUEST.
            boolean mode = true;
            if (mode) {
                // 进入相册
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                        .maxSelectNum(2)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(16, 9)// int 裁剪比例
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }

        @Override
        public void onDeletePic(LocalMedia localMedia) {
            // Only images without a compress path, meaning the ones that came from the server, are
            // recorded for imagereplace; new picks are not recorded.
            if (localMedia.getCompressPath() ==null || "".equals(localMedia.getCompressPath())){
                imagereplace.add(localMedia.getPath());
            }
        }

        @Override
        public void onPreview(int position) {
            //预览图片
            PictureSelector.create(mContext)
                    .themeStyle(R.style.picture_default_style) // xml设置主题
                    .openExternalPreview(position, selectList);
        }
    };


    /**
     * list转换成string
     *
     * @param list
     * @return
     */
    public String listToString(List<String> list, String fgf) {
        // An empty list returns "". Otherwise each item is prefixed with the separator and the
        // first character is cut off, so ["a","b"] with "，" becomes "，a，b" and then "a，b". This
        // only works for a one-character separator.
        String result = "";
        if (list.size() == 0)
            return result;
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            sb.append(fgf)
                    .append(item);
        }
        //去除最前面一个字符
        return sb.toString().substring(1);

    }

}
