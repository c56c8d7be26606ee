/*
 * Lists the equipment of one type, page by page, and opens the details screen for a tapped row.
 * setBar reads the type's display name for the title and the type id from the Intent. initAdapter
 * builds the adapter once, with a row binder whose listener starts EquipmentDetailsActivity
 * carrying the whole EquipmentListDetails object. getEquipmentListDetails requests a page of ten
 * rows for that type and gives the response to NListRefresh. Because the object travels under
 * EquipmentDetailsAtPresenter.EQUIPMENTLISTDETAILS, the details presenter shows it without a
 * second request.
 */
package com.syladex.wuyeyun.ui.presenter.equipment;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectEquipmentListDetailsListener;
import com.syladex.wuyeyun.model.equipment.EquipmentListDetails;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentDetailsActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.equipment.EquipmentListDetailsViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentListDetailsAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 某类设备的列表
 */
public class EquipmentListDetailsAtPresenter extends BasePresenter<IEquipmentListDetailsAtView> {

    public EquipmentListDetailsAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Set by setBar from the AppConst.TYPID extra and sent as the filter in every page request.
     */
    String typeid = "";
    String name = "";

    public void setBar() {
        Intent intent=mContext.getIntent();

        // The title is taken straight from the AppConst.NAME extra.
        mContext.setTitle(intent.getStringExtra(AppConst.NAME));
        typeid=intent.getStringExtra(AppConst.TYPID);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Creates the adapter only on the first call, so later calls keep the loaded rows.
     */
    public void initAdapter() {

        //初始化适配器
        if (adapter == null) {
            //初始化适配器
            adapter = new MultiTypeAdapter();


            /*点击进入设备详情*/
            SelectEquipmentListDetailsListener selectEquipmentListDetailsListener = new SelectEquipmentListDetailsListener() {
                // Receives the tapped row's object and puts it into the Intent as a Serializable
                // extra; the details presenter reads it back with getSerializableExtra.
                @Override
                public void onSuccess(EquipmentListDetails equipmentListDetails) {

                    Intent intent = new Intent(mContext, EquipmentDetailsActivity.class);
                    intent.putExtra(EquipmentDetailsAtPresenter.EQUIPMENTLISTDETAILS, equipmentListDetails);
                    mContext.startActivity(intent);
                }
            };
            adapter.register(EquipmentListDetails.class, new EquipmentListDetailsViewBinder(selectEquipmentListDetailsListener));


            getView().getRvContent().setAdapter(adapter);
        }
    }


    private MultiTypeAdapter adapter;
    private Items items;

    public void getEquipmentListDetails(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("typeid", typeid);
            jsonObject.put("page", page);
            // The page size is fixed at ten; unlike the record presenters, callers here pass only
            // the page number.
            jsonObject.put("rowcount", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEquipmentListDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<EquipmentListDetails>>(mContext) {


                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        MyUtils.showToast(e.message);
                        // On failure the error state is shown and the current list is kept.
                        mContext.showError();
                    }


                    @Override
                    public void onNext(HttpResult<EquipmentListDetails> httpResult) {

                        // fjData merges the response against the current items, which may still be
                        // null on the first load, and the list it returns becomes the new items.
                        items = NListRefresh.getInstance().fjData(httpResult, getView().getRefreshLayout(), items, adapter, mContext);

                    }

                });
    }


}
