/*
 * Drives the patrol list screen: four tabs of PatrolListFragment pages, a scan entry point, and
 * the upload of records kept pending in local storage. setBar reads the pending count, then fills
 * the tab titles. initViewPager then uses both to build the pager and to put the count badge on
 * the second tab. saveInspection sends pending records one per request and calls itself again
 * after each success until none remain, with the isUpload flag blocking overlapping runs.
 * onActivityResult ties these together: a return from the detail or scan-search screen starts an
 * upload and a UI refresh, and a scan result is checked and passed on to the scan-search screen.
 */
package com.syladex.wuyeyun.ui.presenter.patrol;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolScanSearchActivity;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.adapter.PatrolListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.patrol.PatrolListFragment;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolListAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NetworkUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatrolListAtPresenter extends BasePresenter<IPatrolListAtView> {

    private List<String> mCategoryList;
    private PatrolListPagerAdapter patrolListPagerAdapter;
    /**
     * Reused for every broadcast; only its action is ever set.
     */
    private Intent intent = new Intent();
    /**
     * Pending-upload count read from DataPatrolController.isUploadData; it is shown as the badge
     * on tab index 1 (未提交).
     */
    public long count = 0l;//未上传数据数量
    /**
     * Set while a request is in flight and cleared on an empty list, an error or any response, so
     * repeated taps can't start a second upload.
     */
    boolean isUpload = false;//是否在执行上传操作

    public PatrolListAtPresenter(BaseActivity context) {
        super(context);
    }

    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("待巡检");
        mCategoryList.add("未提交");
        mCategoryList.add("已提交");
        mCategoryList.add("逾期未巡检");
    }

    /**
     * Returns an empty list until initVariable has run, so initViewPager must be called after
     * setBar.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }
        return mCategoryList;
    }

    public void setBar(){
        mContext.setTitle("巡检");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        //右扫一扫
        mContext.setIvRight(R.mipmap.ic_scan);

        // count is read before the pager is built, so initViewPager can badge the tab right away.
        setUINoUploadData();
        //变量初始化
        initVariable();
    }

    public void setUINoUploadData(){
        //更新数据，显示需要上传数据的条数
        count = DataPatrolController.isUploadData();
        // A count of zero leaves the second right icon as it is; nothing here hides it.
        if (count > 0) {
            mContext.setIvRight2(R.mipmap.ic_data_upload);
        }
    }

    public void initViewPager(){
        //预加载fragment
        patrolListPagerAdapter = new PatrolListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());
        getView().getViewPager().setAdapter(patrolListPagerAdapter);
        // Keeping size minus one pages off screen holds all four fragments in memory, so switching
        // tabs doesn't recreate them.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setViewPager(getView().getViewPager());
        getView().getTabLayout().setTabSpaceEqual(true);

        if (count != 0) {
            // The badge goes on index 1, the 未提交 tab, and only when records are pending.
            getView().getTabLayout().showMsg(1, (int) count);
            getView().getTabLayout().setMsgMargin(1, 0, 10);
        }
    }

    //刷新界面
    public void refreshFragmentUi(){
        //获取当前的fragment已经刷新当前fragment数据
        PatrolListFragment patrolListFragment = (PatrolListFragment) patrolListPagerAdapter.getCurrentFragment();
        // Only the page the adapter reports as current reloads directly; the broadcast then tells
        // registered receivers that patrol data changed.
        patrolListFragment.refreshReceiptList();
        sendBroadcast();
    }

    /**
     * 上传巡检结果
     */
    public void saveInspection() {
        // With no network, records stay in local storage as pending and are uploaded on a later
        // call; the waiting dialog of an upload cut off here is closed.
        if (!NetworkUtils.isAvailable(mContext)){
            mContext.hideWaitingDialog();
            MyUtils.showToast("当前网络状态不可用,已将巡检结果保留本地!");
            return;
        }
        // The network check comes before this guard, so an offline call returns without touching
        // isUpload.
        if (isUpload) {
            MyUtils.showToast("正在上传，请勿重复点击");
            return;
        }
        isUpload = true;

        //缓冲动画
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
        //先检查是否有需要上传的数据
        final List<Patrol> patrolList = DataPatrolController.getUploadList();
        // Each call reads the pending list afresh and sends only its first record; the list is
        // kept for the size check after a successful response.
        if (patrolList.size() == 0) {
            isUpload = false;
            mContext.hideWaitingDialog();
            MyUtils.showToast("无需要上传的数据");
            return;
        }
        //只上传第一条信息
        final Patrol patrol = patrolList.get(0);
        //把图片转化成base64，并打包成json
        JSONObject object = new JSONObject();
        try {
            // A missing image is sent as an empty string; a stored path is converted with
            // MyUtils.imageToBase64.
            String image1 = "";
            String image2 = "";
            object.put("userid",patrol.getUserid());
            object.put("billid",patrol.getBillid());
            object.put("applicant",patrol.getApplicant());
            object.put("state",patrol.getState());
            object.put("explain",patrol.getExplain());
            object.put("releasetime",patrol.getReleasetime());
            if (patrol.image1 != null) {
                image1 = MyUtils.imageToBase64(patrol.image1);
            }

            if (patrol.image2 != null){
                image2 = MyUtils.imageToBase64(patrol.image2);
            }
            object.put("image1",image1);
            object.put("image2",image2);

        } catch (JSONException e) {
            // A JSONException is only logged, and the object is still sent with the fields set
            // before the failure.
            e.printStackTrace();
        }
        // The server takes an array even though it holds one record here. The request runs on the
        // io scheduler and its results come back on the Android main thread, where the dialog and
        // toast calls in the callbacks must run.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);

        //上传数据
        ApiRetrofit.getInstance().saveInspection(jsonArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    // A failed request closes the dialog, shows the message and clears isUpload;
                    // the record stays pending for a later call.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(responeThrowable.message);
                        isUpload = false;
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        isUpload = false;
                        // A nonzero code means the server rejected the record: the dialog closes,
                        // the message shows and the record stays pending.
                        if (response.getCode() != 0) {
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(response.getMsg());
                        } else {
                            //将该条数据保存的isdraft改成2
                            patrol.setIsDraft("2");
                            DataPatrolController.updateIsDraftById(patrol);
                            patrolList.remove(0);
                            if (patrolList.size() > 0) {
                                saveInspection();
                            } else {
                                mContext.hideWaitingDialog();
                                // After the last record the count is read again, the badge on tab
                                // 1 is redrawn and receivers are notified.
                                setUINoUploadData();
                                getView().getTabLayout().showMsg(1, (int) count);
                                getView().getTabLayout().setMsgMargin(1, 0, 10);
                                sendBroadcast();
                                mContext.hideWaitingDialog();
                                MyUtils.showToast("提交成功");
                            }
                        }
                    }
                });
    }


    //发送广播，通知巡检数据已更新
    public void sendBroadcast() {
        // Receivers registered for PATROL_MESSAGE_RECEIVER learn that patrol data changed.
        intent.setAction(AppConst.PATROL_MESSAGE_RECEIVER);
        mContext.sendBroadcast(intent);
    }

    /**
     * 扫一扫
     */
    public void scan(){
        //判断摄像头授权
        AndPermission.with(mContext)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    // With camera and storage permission granted, the scanner opens; its result
                    // comes back under REQUEST_CODE_SCAN.
                    @Override
                    public void onAction(List<String> permissions) {
                        //跳转扫码
                        Intent intent = new Intent(mContext, ScanActivity.class);
                        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.REQUEST_CODE_SCAN);
                    }
                })
                .onDenied(new Action() {
                    // On denial the app's system settings page opens so the permissions can be
                    // granted there, and a long toast explains why scanning stopped.
                    @Override
                    public void onAction(List<String> permissions) {
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法扫描呐", Toast.LENGTH_LONG).show();
                    }
                })
                .start();
    }


    /**
     * resultCode is not checked here, so any return from the detail screen starts an upload
     * attempt and refreshes the current tab and the badge.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //完成单个巡检返回值
            case AppConst.IntentRequstCode.ACTIVITY_PATROL_DETAIL:
                saveInspection();
                refreshFragmentUi();
                setUINoUploadData();
                getView().getTabLayout().showMsg(1, (int) count);
                getView().getTabLayout().setMsgMargin(1, 0, 10);
                break;
            //扫码巡检
            case AppConst.IntentRequstCode.REQUEST_CODE_SCAN: {
                if (null != data && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // A type 1 result must contain XJ_, and what is left after removing it must
                    // parse as an int, or the code is rejected. For example, XJ_1024 becomes 1024
                    // and is passed as the address id to the scan-search screen. Type 2 means
                    // decoding failed.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        String s = "XJ_";
                        if (!result.contains(s)){
                            MyUtils.showToast("该二维码不是巡检二维码");
                            break;
                        }
                        result = result.replace(s, "");
                        //检查二维码是否是数字
                        try {
                            LogUtils.d("二维码结果", result);
                            // Parsed only as a check; the string, not the number, is passed on.
                            Integer.parseInt(result);
                        } catch (NumberFormatException e) {
                            //二维异常
                            e.printStackTrace();
                            MyUtils.showToast("该二维码不是巡检二维码");
                            break;
                        }
                        //根据二维码中的地址查询巡检
                        Intent intent = new Intent(mContext, PatrolScanSearchActivity.class);
                        intent.putExtra(PatrolScanSearchAtPresenter.ADDRESSID, result);
                        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_PATROL_SCAN_SEARCH);
                    } else if (bundle.getInt("result_type") == 2) {
                        MyUtils.showToast("解析二维码失败");
                    }
                }
                break;
            }
            //扫一扫列表的返回值
            case AppConst.IntentRequstCode.ACTIVITY_PATROL_SCAN_SEARCH:
                // A return from the scan-search screen runs the same upload and refresh as a
                // return from the detail screen.
                saveInspection();
                refreshFragmentUi();
                setUINoUploadData();
                getView().getTabLayout().showMsg(1, (int) count);
                getView().getTabLayout().setMsgMargin(1, 0, 10);
                break;
            default:
                break;
        }
    }
}
