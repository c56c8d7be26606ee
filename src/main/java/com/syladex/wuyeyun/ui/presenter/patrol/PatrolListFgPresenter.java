/*
 * Presenter for a paged patrol list fragment. When the device is online it fetches the user's
 * inspection list from the server and stores each patrol and its content rows in the local
 * database, marked as not a draft and tagged with the current user and a type parsed from IPID. It
 * then reads one page of ten from the database for the requested state and appends it to the list.
 * Offline, it skips the request and reads local data only, so the list always shows database rows.
 * initAdapter must run before any load, because getData calls adapter.setItems.
 */
package com.syladex.wuyeyun.ui.presenter.patrol;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.PatrolContent;
import com.syladex.wuyeyun.listener.SelectPatrolListener;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.PatrolListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolListFgView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatrolListFgPresenter extends BasePresenter<IPatrolListFgView> {
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * Last state passed to initAdapter; the row listener reads it at tap time and sends it as the
     * ISDRAFT extra, so later initAdapter calls change what a tap passes.
     */
    private String state ="";
    /**
     * Opens the detail screen for result with the tapped patrol's bill id, marking it as not
     * coming from a scan.
     */
    SelectPatrolListener listener = new SelectPatrolListener() {
        @Override
        public void onSuccess(Patrol patrol) {
            Intent toXc = new Intent(mContext, PatrolDetailActivity.class);
            toXc.putExtra("BILLID", patrol.getBillid());
            toXc.putExtra("ISDRAFT", state);
            toXc.putExtra("ISSCAN", false);
            mContext.startActivityForResult(toXc,AppConst.IntentRequstCode.ACTIVITY_PATROL_DETAIL);
        }
    };

    public PatrolListFgPresenter(BaseActivity activity, LazyFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Updates state on every call, but builds the adapter and attaches it to the RecyclerView only
     * on the first call.
     */
    public void initAdapter(String state) {
        this.state = state;
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Patrol.class, new PatrolListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void getInspectionList(final int page, final String state) {
        // With no network the server step is skipped and the page comes straight from the local
        // database.
        if(!NetUtils.isNetworkAvailable(mContext)){
            getData(page,state);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userid", MyApplication.loginUser.userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getInspectionList(json)
                .subscribeOn(Schedulers.io())                  // 初始请求网络操作在io线程
                .observeOn(AndroidSchedulers.mainThread())     // 请求结果显示在主线程
                .subscribe(new MySubscriber<HttpResult<Patrol>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        mFragment.finishRefresh();
                        MyUtils.showToast(e.message);
                    }
                    @Override
                    public void onNext(HttpResult<Patrol> mjPatrolHttpResult) {
                        // Any code other than 0 is a failure: the message is shown, the no-data
                        // view appears, and no local page is read.
                        if (mjPatrolHttpResult.getCode() != 0) {
                            MyUtils.showToast(mjPatrolHttpResult.getMsg());
                            mFragment.showNoData();
                            return;
                        }
                        //存数据库
                        long userid = MyApplication.loginUser.userid;
                        // Long.parseLong throws NumberFormatException here if IPID is not a plain
                        // number.
                        long iptype = Long.parseLong(MyApplication.IPID);

                        for (Patrol patrol : mjPatrolHttpResult.getData()) {
                            patrol.setUserid(userid);
                            patrol.setIptype(iptype);
                            patrol.setIsDraft("0");
                            long inspectionid = DataPatrolController.insertPatrol(patrol);
                            LogUtils.d("patrol", inspectionid + patrol.getAddress());
                            // An insert result of 0 skips that patrol's content rows, so content
                            // is stored only for patrols whose insert returned a non-zero id.
                            if (inspectionid == 0)
                                continue;
                            for (PatrolContent patrolContent : patrol.getContent()) {
                                long ic = DataPatrolController.insertPatrolContent(patrol, patrolContent);
                                LogUtils.d("patrol", ic + patrolContent.getItem());
                            }
                        }
                        // The page shown comes from the database after the insert, not directly
                        // from the response.
                        getData(page,state);

                    }
                });
    }

    /**
     * Page size is fixed at 10. States "0", "1" and "2" pass the state through, while "3" queries
     * by end time with "0"; any other state leaves the list empty, which leads to the no-data view
     * on a first page.
     */
    public void getData(int page,String state){
        List<Patrol> patrols =new ArrayList<>();
        switch (state) {
            case "0":
                patrols = DataPatrolController.SelectByStartDate(page, 10,state);
                break;
            case "1":
            case "2":
                patrols = DataPatrolController.SearchPatrol(page, 10,state);
                break;
            case "3":
                patrols = DataPatrolController.SelectByEnddatetime(page, 10,"0");
                break;
        }

        // A pull-to-refresh in progress starts a fresh list, so the page replaces old rows instead
        // of appending to them.
        if (getView().getRefreshLayout().isRefreshing()) {
            items = new Items();
            getView().getRefreshLayout().finishRefresh();
        }
        if (getView().getRefreshLayout().isLoading()) {
            getView().getRefreshLayout().finishLoadMore();
        }
        // Page 0 also starts fresh; later pages append to the rows already loaded.
        if (page == 0) {
            items = new Items();
        }
        // Nothing loaded and nothing new means the list is truly empty.
        if (items.size() == 0 && patrols.size() == 0) {
            mFragment.showNoData();
            return;
        }

        // An empty later page keeps the existing rows and only tells the user there is no more
        // data.
        if (patrols.size() == 0) {
            MyUtils.showToast("没有更多数据");
            return;
        }
        mFragment.hideLoading();
        items.addAll(patrols);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only state "0" tries the server first; states "1" to "3" read local data directly, and any
     * other state does nothing.
     */
    public void gjstatejz(int page, String state){
        switch (state){
            case "0":
                getInspectionList(page,state);
                break;
            case "1":
                getData(page,state);
                break;
            case "2":
                getData(page,state);
                break;
            case "3":
                getData(page,state);
                break;
        }
    }

    /**
     * Clears the presenter's reference to the row listener when the view is destroyed.
     */
    public void onDestroy(){
        listener = null;
    }

}
