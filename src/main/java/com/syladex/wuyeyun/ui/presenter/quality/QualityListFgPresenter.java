/*
 * Loads the logged-in user's quality records for one state from the server and shows them in the
 * fragment's RecyclerView through a multi-type adapter. Tapping a row opens the class-list screen
 * for that row's bill. getQualityList hands the adapter built by initAdapter to NListRefresh, so
 * the adapter field stays null until initAdapter has run. The items list returned from each
 * refresh is kept and passed back on the next call.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectQualityListener;
import com.syladex.wuyeyun.model.quality.Quality;
import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.QualityListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.repair.IQualityListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityListFgPresenter extends BasePresenter<IQualityListFgView> {

    private MultiTypeAdapter adapter;
    private Items items;

    public QualityListFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }

    /**
     * The null check builds the adapter only once, so repeated calls don't replace the adapter
     * already attached to the RecyclerView.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            // The binder gets the listener field's current value, so row taps reach the
            // SelectQualityListener declared below.
            adapter.register(Quality.class, new QualityListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * The JSONException is only printed, so the request is still sent with whatever keys were put
     * before the failure.
     */
    public void getQualityList(String state) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because both handlers touch views and dialogs.
        ApiRetrofit.getInstance().getQualityList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Quality>>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<Quality> result) {
                        // NListRefresh merges the result using the refresh layout, adapter and
                        // fragment. Its return value replaces items, so the next load builds on
                        // that list.
                        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(),
                                items, adapter, mFragment);
                    }
                });
    }

    /**
     * Field initializers run before the constructor body, so the listener is already set when
     * initAdapter passes it to the binder.
     */
    SelectQualityListener listener = new SelectQualityListener() {
        @Override
        public void onSuccess(String billId, String buildname) {
            Intent mainIntent = new Intent(mContext, QualityClassListActivity.class);
            mainIntent.putExtra("BILLID", billId);
            mainIntent.putExtra("BUILDNAME", buildname);
            // The class-list screen is started for a result under request code 10002.
            mContext.startActivityForResult(mainIntent, 10002);
        }
    };

    /**
     * Only this field is cleared; the binder keeps the reference it was given in initAdapter.
     */
    public void onDestroy() {
        listener = null;
    }
}
