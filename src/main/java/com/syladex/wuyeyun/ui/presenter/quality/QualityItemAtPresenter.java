/*
 * Presenter for the items of one class within a quality bill. setBar reads the class name, class
 * id and bill id from the launching intent and sets the title. getQualityItem posts the user,
 * class and bill ids and passes the response to NListRefresh.fjData, keeping the Items it returns.
 * setBar and initAdapter must run before getQualityItem, or it sends empty ids and fills no
 * adapter. Tapping an item opens the score screen for result with the item and bill id.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectQualityItemListener;
import com.syladex.wuyeyun.model.quality.QualityItem;
import com.syladex.wuyeyun.ui.activity.quality.QualityScoreActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.QualityItemViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityItemAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityItemAtPresenter extends BasePresenter<IQualityItemAtView> {
    private MultiTypeAdapter adapter;
    private Items items;
    private String classname = "";
    /**
     * Filled by setBar; both ids stay empty strings if it has not run.
     */
    private String classid = "";
    private String billid = "";

    public QualityItemAtPresenter(BaseActivity activity) {
        super(activity);
    }

    public void initAdapter( ) {
        // Builds and attaches the adapter only once, however often it is called.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectQualityItemListener listener = new SelectQualityItemListener() {
                @Override
                public void onSuccess(QualityItem qualityItem) {
                    // Passes the whole item object as an extra, plus billid as it is at tap time.
                    Intent toXc = new Intent(mContext, QualityScoreActivity.class);
                    toXc.putExtra(AppConst.QUALITYITEM, qualityItem);
                    toXc.putExtra("BILLID", billid);
                    mContext.startActivityForResult(toXc,AppConst.IntentRequstCode.ACTIVITY_QUALITY_SCORE);
                }
            };
            adapter.register(QualityItem.class, new QualityItemViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        classname = intent.getStringExtra(AppConst.CLASSNAME);
        classid = intent.getStringExtra(AppConst.CLASSID);
        billid = intent.getStringExtra("BILLID");

        mContext.setTitle(classname);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    public void getQualityItem() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", MyApplication.loginUser.userid);
            json.put("classid",classid);
            json.put("billid",billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getQualityItem(json)
                .subscribeOn(Schedulers.io())                  // 初始请求网络操作在io线程
                .observeOn(AndroidSchedulers.mainThread())     // 请求结果显示在主线程
                .subscribe(new MySubscriber<HttpResult<QualityItem>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<QualityItem> hqualityItemResult) {
                        // items is null before the first response; fjData receives the current
                        // list and returns the one to keep, so each call continues from the last.
                        items = NListRefresh.getInstance().fjData(hqualityItemResult, getView().getRefreshLayout(), items,
                                adapter, mContext);
                    }
                });

    }

}
