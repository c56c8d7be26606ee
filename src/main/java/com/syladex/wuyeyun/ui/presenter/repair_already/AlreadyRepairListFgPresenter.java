/*
 * Feeds one page of the sent-repairs pager. initAdapter attaches a MultiTypeAdapter whose
 * RepairList rows are drawn by RepairListViewBinder. getRepairList posts the user, building, state
 * and page number, and hands each reply to NListRefresh together with the refresh layout, the rows
 * held so far and the adapter that initAdapter created. Tapping a row reaches the listener, which
 * opens the detail screen for that bill from the host activity.
 */
package com.syladex.wuyeyun.ui.presenter.repair_already;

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
import com.syladex.wuyeyun.ui.view.repair_already.IAlreadyRepairListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter behind one page of the sent repairs: the rows come from GetEventRepairList.
 */
public class AlreadyRepairListFgPresenter extends BasePresenter<IAlreadyRepairListFgView> {


    public AlreadyRepairListFgPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Creates and attaches the adapter only once; later calls keep the existing adapter and its
     * rows.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(RepairList.class, new RepairListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Loads one page (10 rows) of repair bills of the given state and building, as the repair
     * list does.
     */
    public void getRepairList(int page, String state, String buildId) {
        JSONObject object = new JSONObject();
        try {
            // The user id comes from the logged-in user held by MyApplication, so a user has to be
            // signed in before a page loads.
            object.put("userid", MyApplication.loginUser.userid);
            object.put("buildid", buildId);
            object.put("state", state);
            object.put("page", page);
            object.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEventRepairList2(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RepairList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Closes the waiting dialog and shows the failure text; the held rows are
                        // left as they were.
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<RepairList> result) {
                        // What fjData returns replaces the held Items, and that value is passed
                        // back in when the next page's reply arrives.
                        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);
                    }
                });
    }

    public void onDestroy() {
        listener = null;
    }

    SelectRepairDetailListener listener = new SelectRepairDetailListener() {
        @Override
        public void onSuccess(String billId) {
            // The detail screen is started from the host activity, so its result goes to that
            // activity's onActivityResult, not to a fragment.
            Intent mainIntent = new Intent(mContext, RepairDetailActivity.class);
            // 10002 is the request code the caller sees in its result.
            mainIntent.putExtra("BILLID", billId);
            mContext.startActivityForResult(mainIntent, 10002);
        }
    };
}
