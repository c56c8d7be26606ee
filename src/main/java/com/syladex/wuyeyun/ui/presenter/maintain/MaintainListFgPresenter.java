/*
 * Backs one maintenance list tab. It fetches the logged-in user's maintenance tasks for a given
 * state and hands the result to NListRefresh, together with a single-type adapter. Picking a task
 * starts MaintainDetailActivity with the task as a Serializable extra under AppConst.MAINTAIN, the
 * key MaintainDetailAtPresenter reads. When state is "0" and the result is non-empty, its size is
 * pushed to the host MaintainListActivity's tab badge.
 */
package com.syladex.wuyeyun.ui.presenter.maintain;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectMaintainListener;
import com.syladex.wuyeyun.model.maintain.Maintain;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainDetailActivity;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainListActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.maintain.MaintainViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintainListFgPresenter extends BasePresenter<IMaintainListFgView> {
    private MultiTypeAdapter adapter;
    /**
     * Created once in the constructor and passed on every fetch, so successive results all go to
     * the same list.
     */
    private Items items;

    public MaintainListFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
        items = new Items();
    }

    /**
     * The adapter and its single binder are created only on the first call. Later calls keep the
     * first binder and its listener.
     */
    public void initAdapter(String state) {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Maintain.class, new MaintainViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * The binder receives this field when initAdapter runs, so the field must already be set by
     * then. The request code sends the detail screen's result back to the host activity.
     */
    SelectMaintainListener listener = new SelectMaintainListener() {
        @Override
        public void onSuccess(Maintain maintain) {
            Intent mainIntent = new Intent(mContext, MaintainDetailActivity.class);
            mainIntent.putExtra(AppConst.MAINTAIN, maintain);
            mContext.startActivityForResult(mainIntent, AppConst.IntentRequstCode.ACTIVITY_MAINTAIN_DETAIL);
        }
    };

    /**
     * The request body carries the user id and the state as "type". A JSONException is only
     * printed, and the request is still sent.
     */
    public void getEquipmentMaintainList(String state){
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("type", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEquipmentMaintainList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Maintain>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<Maintain> result) {
                        // The response goes to NListRefresh.fjData with the refresh layout, the
                        // shared items, the adapter and the owning fragment. The list itself is
                        // not changed in this method.
                        NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);

                        // Comparing against the "0" constant first keeps a null state from
                        // throwing. The badge shows the size of this one response: 7 returned
                        // tasks put 7 on the tab. The cast assumes the host activity is
                        // MaintainListActivity.
                        if("0".equals(state) && result.getData().size() >0){
                            MaintainListActivity maintainListActivity = (MaintainListActivity) mContext;
                            maintainListActivity.setTabLayoutMsgCount(result.getData().size());
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops this presenter's reference to the listener when the presenter is destroyed.
        listener = null;
    }
}
