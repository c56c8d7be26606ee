/*
 * Runs the maintenance list screen: the title bar, a four-tab pager of list fragments, and the
 * upload of locally stored patrol records. setBar reads the number of pending records from
 * DataPatrolController into count, shows the upload icon when that number is above zero, and fills
 * the tab labels. initViewPager then builds the pager from those labels and shows count as a badge
 * on the tab at index 1, so setBar must run first. saveInspection turns pending Patrol rows into
 * UploadPatrol objects and posts them as one JSON string. On success it marks the rows through
 * updateAllByIsDraft, refreshes the badge and broadcasts PATROL_MESSAGE_RECEIVER. The isUpload
 * flag blocks a second upload while one is running.
 */
package com.syladex.wuyeyun.ui.presenter.maintain;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.upload.UploadPatrol;
import com.syladex.wuyeyun.ui.adapter.MaintainListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.maintain.MaintainListFragment;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainListAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintainListAtPresenter extends BasePresenter<IMaintainListAtView> {
    /**
     * A single Intent is reused by every sendBroadcast; only its action is ever set.
     */
    private Intent intent = new Intent();
    private List<String> mCategoryList;
    private MaintainListPagerAdapter maintainListPagerAdapter;
    /**
     * The pending-record count as last read by setUINoUploadData, and the value the tab badge
     * shows.
     */
    public long count = 0;
    /**
     * True from the moment an upload starts until its request ends, or until the check finds
     * nothing to send.
     */
    boolean isUpload = false;

    public MaintainListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Each call replaces the list with the same four labels: today, this week, this month and
     * history.
     */
    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("今日");
        mCategoryList.add("本周");
        mCategoryList.add("本月");
        mCategoryList.add("历史");

    }


    /**
     * If setBar has not run yet, this returns an empty list, and a pager built from it has no
     * tabs.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null) {
            mCategoryList = new ArrayList<String>();
        }
        return mCategoryList;
    }

    public void setBar(){
        mContext.setTitle("保养");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        setUINoUploadData();
        initVariable();
    }

    /**
     * Only a positive count sets the upload icon; a count of zero changes nothing in the title
     * bar.
     */
    public void setUINoUploadData(){
        count = DataPatrolController.isUploadData();
        if (count > 0) {
            mContext.setIvRight(R.mipmap.ic_data_upload);
        }
    }

    public void initViewPager() {
        maintainListPagerAdapter = new MaintainListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList());
        getView().getViewPager().setAdapter(maintainListPagerAdapter);
        // A limit of size minus one keeps every tab loaded. With the four labels the limit is 3,
        // so no fragment is dropped while switching tabs.
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setViewPager(getView().getViewPager());
        getView().getTabLayout().setTabSpaceEqual(true);
        // A count of 0 leaves the badge hidden; otherwise it goes on the second tab, at index 1.
        if (count != 0) {
            getView().getTabLayout().showMsg(1, (int) count);
            getView().getTabLayout().setMsgMargin(1, 0, 10);
        }
    }


    /**
     * The current pager page is cast to MaintainListFragment and reloaded, then the broadcast
     * tells other receivers that the data changed.
     */
    public void refreshFragmentUi() {
        MaintainListFragment maintainListFragment = (MaintainListFragment) maintainListPagerAdapter.getCurrentFragment();
        maintainListFragment.refreshReceiptList();
        sendBroadcast();
    }

    public void saveInspection() {
        if(isUpload){
            MyUtils.showToast("正在上传，请勿重复点击");
        }else{
            isUpload = true;
            mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
            List<Patrol> patrolList = DataPatrolController.getUploadList();
            // With nothing pending no request will run to clear isUpload, so the flag and the
            // dialog are reset here.
            if (patrolList.size() == 0) {
                mContext.hideWaitingDialog();
                isUpload = false;
                MyUtils.showToast("无需要上传的数据");
            } else {
                List<UploadPatrol> uploadPatrolList = new ArrayList<>();
                for (Patrol patrol : patrolList) {
                    // Each record's two images are converted to Base64 on the calling thread,
                    // before the request is subscribed. The constructor takes the fields in this
                    // order.
                    uploadPatrolList.add(new UploadPatrol(patrol.getUserid(), patrol.getBillid(),
                            patrol.getApplicant(), patrol.getState(),
                            patrol.getExplain(), patrol.getReleasetime(),
                            MyUtils.imageToBase64(patrol.getImage1()),
                            MyUtils.imageToBase64(patrol.getImage2())));
                }

                LogUtils.d("uploadPatrol", JSONObject.toJSONString(uploadPatrolList));

                // The whole batch is serialized by fastjson into one string and sent in a single
                // request.
                ApiRetrofit.getInstance().saveInspection(JSONObject.toJSONString(uploadPatrolList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<BaseResponse>(mContext) {
                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                mContext.hideWaitingDialog();
                                MyUtils.showToast(throwable.message);
                                // Clearing the flag on error lets the user tap upload again to
                                // retry.
                                isUpload = false;
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                mContext.hideWaitingDialog();
                                isUpload = false;
                                // A nonzero code is shown as the server's message, and the local
                                // records are left as they were, so a later upload sends them
                                // again.
                                if (baseResponse.getCode() != 0) {
                                    MyUtils.showToast(baseResponse.getMsg());
                                } else {
                                    // The rows are marked first so that setUINoUploadData re-reads
                                    // a count covering only the records still pending. The badge
                                    // is then redrawn with that new count.
                                    DataPatrolController.updateAllByIsDraft();
                                    setUINoUploadData();
                                    getView().getTabLayout().showMsg(1, (int) count);
                                    getView().getTabLayout().setMsgMargin(1, 0, 10);
                                    sendBroadcast();
                                    mContext.hideWaitingDialog();
                                    MyUtils.showToast("提交成功");
                                }
                            }
                        });
            }

        }

    }

    /**
     * Only the action is set on the shared Intent before it is sent.
     */
    public void sendBroadcast() {
        intent.setAction(AppConst.PATROL_MESSAGE_RECEIVER);
        mContext.sendBroadcast(intent);
    }


}
