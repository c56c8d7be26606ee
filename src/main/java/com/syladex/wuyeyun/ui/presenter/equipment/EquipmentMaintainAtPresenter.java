/*
 * Shows the maintenance records of one piece of equipment in a paged RecyclerView. setBar sets the
 * title and reads the equipment id from the Intent; initAdapter creates and attaches the
 * MultiTypeAdapter once; getEquipmentMaintain requests a page for that id and gives the response
 * to NListRefresh. The value fjData returns replaces items, so the list state is kept in that
 * field between pages. setBar must run before loading so that the id is set, and initAdapter must
 * run before loading so that the adapter exists.
 */
package com.syladex.wuyeyun.ui.presenter.equipment;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.model.Search;
import com.syladex.wuyeyun.model.equipment.EquipmentMaintain;
import com.syladex.wuyeyun.ui.adapter.multitype.SearchViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.equipment.EquipmentMaintainViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentMaintainAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备保养记录列表
 */
public class EquipmentMaintainAtPresenter extends BasePresenter<IEquipmentMaintainAtView> {

    public EquipmentMaintainAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Intent extra key for the equipment id; it is the same string as the key the details
     * presenter sends, so the value is found here.
     */
    public static String EQUIPMENTID = "EQUIPMENTID";
    String equipmentid = "";

    public void setBar() {
        mContext.setTitle("保养记录");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        // If the extra is missing, equipmentid becomes null and is sent into the request
        // unchanged.
        equipmentid = mContext.getIntent().getStringExtra(EquipmentMaintainAtPresenter.EQUIPMENTID);
    }

    /**
     * The null check keeps repeat calls from replacing the adapter.
     */
    public void initAdapter() {
        //初始化适配器
        if (adapter == null) {
            //初始化适配器
            adapter = new MultiTypeAdapter();

            SearchListener searchListener = new SearchListener() {

                @Override
                public void onSearch(String content) {

                }
            };
            adapter.register(Search.class, new SearchViewBinder(searchListener));


            /*保养*/
            adapter.register(EquipmentMaintain.class, new EquipmentMaintainViewBinder());

            getView().getRvContent().setAdapter(adapter);
        }
    }


    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Loads one page of maintenance records.
     */
    public void getEquipmentMaintain(int page, int rowcount) {
        // page and rowcount are passed as given; the caller chooses the page size.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("equipmentid", equipmentid);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", rowcount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on an IO thread and the callbacks run on the main thread, where they
        // update views.
        ApiRetrofit.getInstance().getEquipmentMaintain(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<EquipmentMaintain>>(mContext) {


                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        MyUtils.showToast(e.message);
                        // On failure a toast and the error state are shown, and items is not
                        // changed.
                        mContext.showError();
                    }


                    @Override
                    public void onNext(HttpResult<EquipmentMaintain> httpResult) {

                        // items is null before the first response; fjData gets the current list
                        // and returns the one to keep.
                        items = NListRefresh.getInstance().fjData(httpResult, getView().getRefreshLayout(), items, adapter, mContext);

                    }

                });
    }


}
