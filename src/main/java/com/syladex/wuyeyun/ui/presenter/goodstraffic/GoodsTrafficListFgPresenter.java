/*
 * Loads one tab's page of goods-release records and shows them in a RecyclerView through a
 * multi-type adapter. initAdapter must be called before getGoodsTrafficList, since the response
 * handler passes the adapter and the current items to NListRefresh and stores the list it returns
 * back into items. Tapping a row opens the release detail screen with the record's bill id and
 * this fragment's "state" argument, awaiting a result under request code 10016.
 */
package com.syladex.wuyeyun.ui.presenter.goodstraffic;

import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectGoodsTrafficListListListener;
import com.syladex.wuyeyun.model.GoodsTraffic;
import com.syladex.wuyeyun.ui.activity.goodstraffic.SignGoodsReleaseActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.GoodsTrafficListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.goodstraffic.IGoodsTrafficListFgView;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsTrafficListFgPresenter extends BasePresenter<IGoodsTrafficListFgView> {


    public GoodsTrafficListFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }


    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Only the first call creates and attaches the adapter; later calls keep the same adapter and
     * its registered binder.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            // The binder receives the listener as it is at this moment, so row taps go to the
            // listener below.
            adapter.register(GoodsTraffic.class, new GoodsTrafficListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Starts the detail screen with BILLID and STATE, the extras
     * SignGoodsTrafficAtPresenter.setBar reads to choose between view and create mode.
     */
    SelectGoodsTrafficListListListener listener = new SelectGoodsTrafficListListListener() {
        @Override
        public void onSuccess(GoodsTraffic goodsTraffic) {
            Intent mainIntent = new Intent(mContext, SignGoodsReleaseActivity.class);
            mainIntent.putExtra("BILLID", goodsTraffic.getBillid());
            // Requires the fragment to have been created with arguments that carry a "state"
            // value.
            mainIntent.putExtra("STATE", mFragment.getArguments().getString("state"));
            // Started from the activity, so the 10016 result is delivered to the hosting
            // activity's onActivityResult, not to this fragment.
            mContext.startActivityForResult(mainIntent, 10016);
        }
    };

    private String mType = "";

    /**
     * 获取列表
     *
     * @param page 页数
     * @param type 放行状态
     */
    public void getGoodsTrafficList(int page, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("state", type);
            object.put("page", page);
            object.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can touch views directly.
        ApiRetrofit.getInstance().getGoodsReleaseList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<GoodsTraffic>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Hides any waiting dialog on the host and switches the fragment to its
                        // error state.
                        mContext.hideWaitingDialog();
                        mFragment.showError();
                    }

                    @Override
                    public void onNext(HttpResult<GoodsTraffic> result) {
                        // The previous items go in and the returned list replaces them, so each
                        // page's result builds on what the adapter already holds.
                        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);
                    }
                });
    }

    public void onDestroy() {
        listener = null;
    }
}
