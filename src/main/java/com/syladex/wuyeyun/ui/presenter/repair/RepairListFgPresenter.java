/*
 * Drives a paged list of repair bills inside a fragment. initAdapter builds the adapter once and
 * binds RepairList rows to a binder that holds the click listener. getRepairList sends one page
 * request and passes the reply, the refresh layout, the accumulated items and the adapter to
 * NListRefresh, then keeps the Items it returns. Tapping a row opens the bill's detail screen, so
 * initAdapter should run before the first request.
 */
package com.syladex.wuyeyun.ui.presenter.repair;

import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectRepairDetailListener;
import com.syladex.wuyeyun.model.RepairList;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.RepairListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.repair.IRepairListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairListFgPresenter extends BasePresenter<IRepairListFgView> {


    //请求数据相关
    private Items items;
    /**
     * Stays null until initAdapter runs; getRepairList passes this field on as it is.
     */
    private MultiTypeAdapter adapter;

    /**
     * Given to the row binder at registration; for a bill id it starts the detail screen under
     * request code 10002, so the host activity gets the outcome in its result callback.
     */
    SelectRepairDetailListener listener = new SelectRepairDetailListener() {
        @Override
        public void onSuccess(String billId) {
            Intent mainIntent = new Intent(mContext, RepairDetailActivity.class);
            mainIntent.putExtra("BILLID", billId);
            mContext.startActivityForResult(mainIntent, 10002);
        }
    };

    public RepairListFgPresenter(BaseActivity context,LazyFragment fragment) {
        super(context,fragment);
    }


    public void initAdapter() {
        // The null check makes repeated calls do nothing, so the RecyclerView keeps a single
        // adapter with its single registered binder.
        if (null == adapter) {
            adapter = new MultiTypeAdapter();
            adapter.register(RepairList.class, new RepairListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void getRepairList(int page, String state,String buildId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("buildid", buildId);
            object.put("state", state);
            // The page number and a fixed row count of 10 go to the server exactly as given.
            object.put("page", page);
            object.put("rowcount", 10);

        } catch (JSONException e) {
            // The failure is only logged, and the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // The request runs on the IO scheduler and its callbacks come back on the main thread, so
        // views can be touched in them.
        ApiRetrofit.getInstance().getEventRepairList2(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RepairList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }
                    // The returned Items replace the field, so the next page call hands the
                    // accumulated list back to fjData.
                    @Override
                    public void onNext(HttpResult<RepairList> listHttpResult) {
                        //进行解析数据，最后的返回值为Items
                        items = NListRefresh.getInstance().fjData(listHttpResult, getView().getRefreshLayout(), items, adapter,mFragment);

                    }
                });
    }

    public void onDestroy() {
        // If initAdapter first runs after this point, the binder it registers gets a null
        // listener.
        listener = null;
    }
}
