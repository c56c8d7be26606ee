/*
 * Loads pages of OA bills for one list tab and opens a bill's detail screen when a row is tapped.
 * getReceiptList posts the user, state, type and page. It hands each result to NListRefresh
 * together with the current items, adapter and fragment, and keeps the list that comes back. The
 * type from the last load is kept in mType, and the row listener uses it to pick which detail
 * screen to open. It passes BILLID and STATE in the form CostApplyDetailAtPresenter.setBar reads
 * them.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectReceiptListListener;
import com.syladex.wuyeyun.model.ReceiptList;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.ReceiptListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.oa.IReceiptListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiptListFgPresenter extends BasePresenter<IReceiptListFgView> {

    /**
     * Rows shown so far. After each page they are replaced by the list NListRefresh.fjData
     * returns.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Type of the most recent load. It stays empty until getReceiptList runs, and until then a
     * tapped row opens nothing.
     */
    private String mType = "";

    public ReceiptListFgPresenter(BaseActivity activity, LazyFragment fragment) {
        super(activity, fragment);
    }

    /**
     * Creates and attaches the adapter only once, so repeat calls keep the same adapter. The
     * listener field is already set at this point, because field initializers run during
     * construction.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(ReceiptList.class, new ReceiptListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * page is the page number, and each request asks for 10 rows. type is stored before the
     * request is sent, so the row listener already switches on the new type while the request is
     * in flight.
     */
    public void getReceiptList(int page, String state, String type) {
        mType = type;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("state", state);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getOAList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<ReceiptList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    // fjData receives the previous items and returns the list to keep. That list
                    // is passed back in when the next page loads.
                    @Override
                    public void onNext(HttpResult<ReceiptList> result) {
                        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);
                    }
                });
    }

    /**
     * 选择回调接口
     */
    SelectReceiptListListener listener = new SelectReceiptListListener() {
        // Routes a tapped row by mType. "280", "19" and "13" each open their own detail activity
        // with its own request code, and any other type does nothing.
        @Override
        public void onSuccess(String billId, String state) {
            switch (mType) {
                case "280":
                    Intent intent = new Intent(mContext, CopeWithDetailActivity.class);
                    intent.putExtra("BILLID", billId);
                    intent.putExtra("STATE", state);
                    mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COPE_WITH_DETAIL);
                    break;
                case "19":
                    intent = new Intent(mContext, ChangeFormalDetailActivity.class);
                    intent.putExtra("BILLID", billId);
                    intent.putExtra("STATE", state);
                    mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_CHANGE_FORMAL_DETAIL);
                    break;
                case "13":
                    intent = new Intent(mContext, CostApplyDetailActivity.class);
                    intent.putExtra("BILLID", billId);
                    intent.putExtra("STATE", state);
                    mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COST_APPLY_DETAIL);
                    break;
            }
        }
    };

    /**
     * Drops this presenter's reference to the row listener.
     */
    public void onDestroy() {
        listener = null;
    }
}
