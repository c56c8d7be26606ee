/*
 * Drives the form for submitting a repair request. setBar reads the region name, category id and
 * repair area from the launching intent. selectArea opens SelectAreaActivity, whose result fills
 * the building id, the area label, the address and an owner prefix in the content box, and the
 * image picker's result replaces the chosen pictures. saveEventRepair then checks the fields,
 * encodes up to two pictures, posts the request and closes the screen when the server answers code
 * 0. The building id and owner prefix are kept between calls, so a second area pick overwrites the
 * first.
 */
package com.syladex.wuyeyun.ui.presenter.repair_publish;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectAreaActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.IRepairContentAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 提交报修
 */
public class RepairContentAtPresenter extends BasePresenter<IRepairContentAtView> {

    public RepairContentAtPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * regiontype holds the REGIONID extra and is sent as regiontype; repairarea holds the
     * REPAIRAREA extra and is sent as region.
     */
    String regionname = "";
    String regiontype = "";
    String repairarea = "";

    public void setBar() {
        Intent intent = mContext.getIntent();
        regionname = intent.getStringExtra("REGIONNAME");
        regiontype = intent.getStringExtra("REGIONID");
        repairarea = intent.getStringExtra("REPAIRAREA");

        // In repair area "0" the address box cannot be typed in, so its text comes only from the
        // area picker's result.
        if ("0".equals(repairarea)) {
            getView().getEtAddress().setEnabled(false);
            getView().getEtAddress().setEnabled(false);
            getView().getEtAddress().setFocusableInTouchMode(false);
        }

        mContext.setTitle(regionname);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    public void selectArea() {
        Intent mainIntent = new Intent(mContext, SelectAreaActivity.class);
        // The picker gets the same repair area this screen was opened with, read afresh from the
        // intent.
        mainIntent.putExtra("REPAIRAREA", mContext.getIntent().getStringExtra("REPAIRAREA"));
        mContext.startActivityForResult(mainIntent, AppConst.IntentRequstCode.ACTIVITY_REPAIR_CONTENT);
    }

    /**
     * buildId stays empty until an area is picked, and saveEventRepair treats empty as no area
     * chosen. owner is the prefix last written into the content box.
     */
    String buildId = "";
    String owner = "";

    //回调
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AppConst.IntentRequstCode.ACTIVITY_REPAIR_CONTENT:
                if (data != null) {
                    // These extra keys match the ones SelectAreaAtPresenter puts into its result.
                    buildId = data.getStringExtra("buildId");
                    getView().getTvSelectArea().setText(data.getStringExtra("area"));
                    getView().getEtAddress().setText(data.getStringExtra("address"));
                    if (data.getStringExtra("custname") != null) {
                        // The customer name is put in front of the current text; the prefix of an
                        // earlier pick is taken off first, so picking twice leaves one prefix.
                        String content = getView().getEtContent().getText().toString().trim();
                        if (content.startsWith(owner)) content = content.substring(owner.length());
                        // Example: if owner is "业主:A" and the box reads "业主:A漏水", picking customer
                        // B strips the old prefix and leaves "业主:B漏水". On the first pick owner is
                        // empty, which every string starts with, so nothing is stripped.
                        owner = "业主:" + data.getStringExtra("custname");
                        getView().getEtContent().setText(owner + content);
                    }
                }
                break;
            // The image picker's result; a cancelled pick passes a null data
            // intent to PictureSelector.
            case PictureConfig.CHOOSE_REQUEST:
                // The returned list replaces the earlier selection rather than adding to it, and
                // it is the list that saveEventRepair encodes.
                addPicUtils.selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : addPicUtils.selectList) {
                    LogUtils.i("图片-----》", localMedia.getPath());
                }
                //设置适配器的内容
                gridImageAdapter.setList(addPicUtils.selectList);
                //刷新适配器
                gridImageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    //保存报修单
    public void saveEventRepair() {
        // Contact name, id and phone all come from the logged-in user, not from the form.
        long userid = MyApplication.loginUser.userid;
        String region = repairarea;
        String addressid = buildId;
        String address = getView().getEtAddress().getText().toString().trim();
        String contacts = MyApplication.loginUser.username;
        long contactsid = MyApplication.loginUser.userid;
        String contactsphone = MyApplication.loginUser.phone;
        String content = getView().getEtContent().getText().toString().trim();
        String image1 = "";
        String image2 = "";
        // Only the first two pictures are sent, each as Base64 of its compressed file; with none
        // both stay empty, and further pictures are not sent. Encoding runs before the checks
        // below, so it happens even when a check fails.
        for (int i = 0; i < addPicUtils.selectList.size(); i++) {
            if (i == 0) {
                image1 = MyUtils.imageToBase64(addPicUtils.selectList.get(i).getCompressPath());
            } else if (i == 1) {
                image2 = MyUtils.imageToBase64(addPicUtils.selectList.get(i).getCompressPath());
            }
        }

        // The checks run in the order region, building, address, content. The first failure shows
        // its message and returns before the waiting dialog opens.
        if ("".equals(region) || region == null) {
            MyUtils.showToast("维修区域异常");
            return;
        }
        if ("".equals(addressid) || addressid == null) {
            MyUtils.showToast("请选择小区");
            return;
        }
        if ("".equals(address) || address == null) {
            MyUtils.showToast("请输入地址");
            return;
        }
        if ("".equals(content) || content == null) {
            MyUtils.showToast("请输入维修内容");
            return;
        }

        mContext.showWaitingDialog(MyUtils.getString(R.string.load));

        JSONObject object = new JSONObject();
        try {
            // An empty billid and an empty imagereplace are sent with every new request.
            object.put("billid", "");
            object.put("userid", userid);
            object.put("region", region);
            object.put("regiontype", regiontype);
            object.put("addressid", addressid);
            object.put("address", address);
            object.put("contacts", contacts);
            object.put("contactsid", contactsid);
            object.put("contactsphone", contactsphone);
            object.put("content", content);
            object.put("image1", image1);
            object.put("image2", image2);
            object.put("imagereplace", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveEventRepair(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The dialog is closed on failure too, and the form stays open for another
                        // try.
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // Code 0 closes the form; any other code leaves it open and shows the
                        // server's message.
                        if (baseResponse.getCode() == 0) {
                            MyUtils.showToast("提交成功");
                            mContext.finish();
                        } else {
                            MyUtils.showToast(baseResponse.getMsg());
                        }
                    }
                });
    }
}
