/*
 * Loads pages of rectification bills for one state into a list fragment and opens a bill's detail
 * screen when one is tapped. initAdapter registers the bill binder with the tap listener and must
 * run before getRectificationList. Each response is merged by NListRefresh.fjData together with
 * the current items, the adapter and the refresh layout. The Items it returns replaces the field,
 * so each later page call passes the accumulated list back in.
 */
package com.syladex.wuyeyun.ui.presenter.rectification;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.RectificationListListener;
import com.syladex.wuyeyun.model.rectification.RectificationList;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.RectificationListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RectificationListFgPresenter extends BasePresenter<IRectificationListFgView> {

    private MultiTypeAdapter adapter;
    /**
     * Null until the first response, and afterwards whatever fjData last returned.
     */
    private Items items;

    /**
     * Passes the bill id under BILLID, the extra that RectificationDetailAtPresenter.setBar reads,
     * and opens the detail screen for a result with ACTIVITY_RECTIFICATION_DETAIL.
     */
    RectificationListListener listener = new RectificationListListener() {
        @Override
        public void onSuccess(RectificationList aRectificationList) {
            Intent intent = new Intent(mContext, RectificationDetailActivity.class);
            intent.putExtra("BILLID", aRectificationList.getBillid());
            mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_RECTIFICATION_DETAIL);
        }
    };

    public RectificationListFgPresenter(BaseActivity mContext, LazyFragment mFragment) {
        super(mContext, mFragment);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();

            adapter.register(RectificationList.class, new RectificationListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void getRectificationList(final String aState, int aPage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("state", aState);
            jsonObject.put("page", aPage);
            // Ten rows are requested per page, and aPage chooses which page.
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getRectificationList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RectificationList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable aResponeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(aResponeThrowable.message);
                    }

                    @Override
                    public void onNext(HttpResult<RectificationList> aHttpResult) {
                        // Responses with zero and non-zero codes both go to fjData; this presenter
                        // does no code check of its own.
                        items = NListRefresh.getInstance().fjData(aHttpResult, getView().getRefreshLayout(), items, adapter, mFragment);
                    }
                });
    }

    public void onDestroy() {
        // Only this field is cleared; the binder registered in initAdapter keeps the reference it
        // was given.
        listener = null;
    }
}
