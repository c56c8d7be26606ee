/*
 * Loads pages of visitors for one tab of the visitor list and shows them in a multi-type recycler
 * list. A tap on a visitor opens the sign screen for a result. initAdapter must run before
 * getVisitorList, because onNext passes the adapter to NListRefresh.fjData. The items field goes
 * into that call and is replaced by what it returns, so the list state carries over from one page
 * load to the next. onDestroy clears the listener field.
 */
package com.syladex.wuyeyun.ui.presenter.visitor;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectVisitorListListListener;
import com.syladex.wuyeyun.model.visitor.Visitor;
import com.syladex.wuyeyun.ui.activity.visitor.SignVisitorActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.VisitorListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.visitor.IVisitorListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitorListFgPresenter extends BasePresenter<IVisitorListFgView> {
    private Items items;
    private MultiTypeAdapter adapter;
    private String mType = "";

    public VisitorListFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }

    /**
     * The null check keeps one adapter even if the fragment calls this more than once.
     */
    public void initAdapter(){
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            // The binder gets the listener object as it is now; later changes to the field do not
            // reach it.
            adapter.register(Visitor.class, new VisitorListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * The caller supplies the page number and the state string; the page size is fixed at 10 rows.
     */
    public void getVisitorList(int page, String state) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("state", state);
            object.put("page", page);
            object.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on an IO thread, and the callbacks run on the main thread, so they can
        // touch views and dialogs.
        ApiRetrofit.getInstance().getVisitorList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Visitor>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<Visitor> result) {
                        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);
                    }
                });
    }

    SelectVisitorListListListener listener = new SelectVisitorListListListener() {
        @Override
        public void onSuccess(Visitor visitor) {
            Intent mainIntent = new Intent(mContext, SignVisitorActivity.class);
            // The Visitor is passed as an intent extra, so the putExtra overload needs it to be
            // Serializable or Parcelable.
            mainIntent.putExtra("VISITOR", visitor);
            // The hosting activity receives the outcome in onActivityResult under this request
            // code.
            mContext.startActivityForResult(mainIntent, AppConst.IntentRequstCode.ACTIVITY_SIGN_VISITOR);
        }
    };

    public void onDestroy() {
        listener = null;
    }
}
