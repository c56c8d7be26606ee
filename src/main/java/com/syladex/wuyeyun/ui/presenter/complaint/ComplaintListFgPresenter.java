/*
 * Loads pages of complaints for one state and shows them in a recycler view through a
 * MultiTypeAdapter. initAdapter must run before a response arrives, because the response handler
 * passes adapter to NListRefresh. NListRefresh merges each page into the shared items list using
 * the refresh layout and fragment. Tapping a row opens the detail screen for a result under the
 * complaint-list request code.
 */
package com.syladex.wuyeyun.ui.presenter.complaint;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectComplaintListListener;
import com.syladex.wuyeyun.model.complaint.Complaint;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.ComplaintListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintListFgPresenter extends BasePresenter<IComplaintListFgView> {
    private MultiTypeAdapter adapter;
    /**
     * Rows gathered across pages. It is replaced by fjData's return value after each response and
     * passed back in on the next one.
     */
    private Items items;
    private String mType = "";
    public ComplaintListFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context,fragment);
    }

    public void initAdapter() {
        // The guard makes repeated calls harmless: the binder is registered and the adapter
        // attached only once.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Complaint.class, new ComplaintListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Handed to the row binder in initAdapter. The detail screen reads the complaint back from the
     * "COMPLAINT" extra.
     */
    SelectComplaintListListener listener = new SelectComplaintListListener() {
        @Override
        public void onSuccess(Complaint complaint) {
            Intent intent = new Intent(mContext,ComplaintDetailActivity.class);
            intent.putExtra("COMPLAINT",complaint);
            mContext.startActivityForResult(intent,AppConst.IntentRequstCode.ACTIVITY_COMPLAINT_LIST);
        }
    };

    /**
     * type is sent as the server's state filter and page as the page number. rowcount fixes each
     * page at 10 rows.
     */
    public void getComplaintList(String type,int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("state", type);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getComplaintList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Complaint>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<Complaint> mRespComplaintListInfo) {
                        // The returned list replaces items, so the next page request continues
                        // from it.
                        items = NListRefresh.getInstance().fjData(mRespComplaintListInfo,getView().getRefreshLayout(),items,adapter,mFragment);
                    }
                });
    }
    /**
     * Drops this presenter's reference to the row-click listener.
     */
    public void onDestroy(){
        listener = null;
    }
}
