/*
 * Drives an equipment overview screen. It fetches equipment categories from the server and
 * flattens them into a four-column grid, where each category name is a full-width label followed
 * by its equipment cells. It also searches equipment names locally over the flattened list. A
 * tapped cell opens a detail list for its type, and the scan button asks for camera and storage
 * permissions before starting a QR scanner whose result returns through onActivityResult. setDate
 * rebuilds items and detailed from equipmentTypeList, search filters detailed into a new items,
 * and the span lookup reads whichever items is current.
 */
package com.syladex.wuyeyun.ui.presenter.equipment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectEquipmentListener;
import com.syladex.wuyeyun.model.equipment.Equipment;
import com.syladex.wuyeyun.model.equipment.EquipmentType;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentDetailsActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentListDetailsActivity;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelNoBackgroundViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.equipment.EquipmentViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquipmentAtPresenter extends BasePresenter<IEquipmentAtView> {
    private MultiTypeAdapter adapter;

    private Items items;
    /**
     * Number of grid columns per row; labels span all of them.
     */
    int SPAN_COUNT = 4;

    List<EquipmentType> equipmentTypeList = new ArrayList<>();
    /**
     * Flat list of every equipment across all types; setDate fills it and search filters it.
     */
    List<Equipment> detailed = new ArrayList<>();
    public EquipmentAtPresenter(BaseActivity context) {
        super(context);
    }


    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();

            // 数据和视图绑定
            adapter.register(String.class, new LabelNoBackgroundViewBinder());
            adapter.register(Equipment.class, new EquipmentViewBinder(listener));

            // 网格布局设置
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
            // Labels take the whole row of 4 spans and each Equipment takes 1, so a category of 6
            // items fills one row of 4 and a second row of 2; any other item type also takes a
            // full row. The lookup reads items at layout time, so items has to be set before the
            // grid lays out.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object o = items.get(position);
                    return o instanceof String ? SPAN_COUNT : (o instanceof Equipment ? 1 : SPAN_COUNT);
                }
            };
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            getView().getRvContent().setLayoutManager(layoutManager);
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        mContext.setTitle("设备管理");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        mContext.setIvRight(R.mipmap.ic_scan);
    }

    public void getEquipmentType() {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEquipmentType(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<EquipmentType>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        MyUtils.showToast(throwable.message);
                        mContext.showError();
                    }

                    @Override
                    public void onNext(HttpResult<EquipmentType> result) {
                        // A non-zero code shows the server message and the error state; only a
                        // successful, non-empty result replaces equipmentTypeList and rebuilds the
                        // grid.
                        if (result.getCode() != 0) {
                            MyUtils.showToast(result.getMsg());
                            mContext.showError();
                        } else {
                            if (result.getData().size() == 0) {
                                mContext.showNoData();
                            } else {
                                equipmentTypeList = result.getData();
                                setDate();
                            }
                        }
                    }
                });
    }

    //搜索
    public void search(String keyword) {
        items = new Items();
        for (Equipment equipment : detailed) {
            if (equipment.getName().contains(keyword)){
                items.add(equipment);
            }
        }
        if(items.size()==0){
            mContext.showNoData();
        }else{
            mContext.hideLoading();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * detailed is reset along with items, so a repeated fetch does not duplicate equipment in
     * search results; each type adds its name label, then its equipment in order.
     */
    public void setDate() {
        items = new Items();
        detailed = new ArrayList<>();
        for (EquipmentType equipmentType : equipmentTypeList) {
            items.add(equipmentType.getName());
            items.addAll(equipmentType.getDetailed());
            detailed.addAll(equipmentType.getDetailed());
        }
        if(items.size()==0){
            mContext.showNoData();
        }else{
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            mContext.hideLoading();
        }
    }

    /**
     * The equipment binder reports the type id and name of the tapped cell, and both are passed on
     * as extras to the detail list screen.
     */
    SelectEquipmentListener listener = new SelectEquipmentListener() {
        @Override
        public void onSuccess(String typeid, String name) {
            Intent intent = new Intent(mContext, EquipmentListDetailsActivity.class);
            intent.putExtra(AppConst.TYPID, typeid);
            intent.putExtra(AppConst.NAME, name);
            mContext.startActivity(intent);
        }
    };


    /**
     * Both permissions are requested together; the granted action starts the scanner for a result,
     * and its code is what onActivityResult switches on.
     */
    public void scan() {
        AndPermission.with(mContext)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.REQUEST_CODE_SCAN);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial, the system settings page for this app opens so the user can
                        // grant the permissions by hand, and a toast explains why scanning cannot
                        // start.
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                    }
                }).start();

    }



    public void onActivityResult(int requestCode, Intent data){
        switch (requestCode) {
            case AppConst.IntentRequstCode.REQUEST_CODE_SCAN:
                /**
                 * 返回扫描结果
                 */
                if (data != null && null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 carries the decoded text and 2 means decoding failed; any
                    // other value is ignored silently.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        String qrcode = "SB_";
                        // The prefix may appear anywhere, and every occurrence is removed; e.g.
                        // SB_123 becomes 123 and opens details, while XSB_5 becomes X5 and fails
                        // the number check below.
                        if(result.contains(qrcode)){
                            result = result.replace(qrcode,"");
                            try{
                                LogUtils.d("二维码结果",result);
                                // The parse only validates the text as an int, so values beyond
                                // int range are also rejected; the unparsed string, not the
                                // number, is what goes into the intent.
                                Integer.parseInt(result);
                                Intent intent = new Intent(mContext, EquipmentDetailsActivity.class);
                                intent.putExtra(EquipmentDetailsAtPresenter.EQUIPMENTID, result);
                                mContext.startActivity(intent);
                            } catch(NumberFormatException e){
                                e.printStackTrace();
                                MyUtils.showToast("该二维码不是设备二维码");
                            }
                        }else{
                            MyUtils.showToast("该二维码不是设备二维码");
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        MyUtils.showToast("解析二维码失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drops the presenter's reference to the cell-tap listener when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        listener = null;
    }

}
