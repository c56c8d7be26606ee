/*
 * Shows the repair records of one piece of equipment in a paged RecyclerView. setBar sets the
 * title and reads the equipment id from the Intent under this class's EQUIPMENTID key; initAdapter
 * creates and attaches the adapter once; getEquipmentRepair requests one page for that id and
 * hands the response to NListRefresh. The list fjData returns replaces items, which carries the
 * list from page to page. Loading needs setBar and initAdapter to have run first.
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
import com.syladex.wuyeyun.model.equipment.EquipmentRepair;
import com.syladex.wuyeyun.ui.adapter.multitype.SearchViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.equipment.EquipmentRepairViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentRepairAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备维修记录列表
 */
public class EquipmentRepairAtPresenter extends BasePresenter<IEquipmentRepairAtView> {

    public EquipmentRepairAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The details presenter sends the equipment id under this exact key, so it must keep the value
     * "EQUIPMENTID".
     */
    public static String EQUIPMENTID = "EQUIPMENTID";
    String equipmentid = "";

    public void setBar() {
        mContext.setTitle("维修记录");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        // If the extra is missing, equipmentid becomes null and is sent as is.
        equipmentid = mContext.getIntent().getStringExtra(EQUIPMENTID);
    }

    /**
     * Built only on the first call, so loaded rows survive repeat calls.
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


            /*维修*/
            adapter.register(EquipmentRepair.class, new EquipmentRepairViewBinder());

            getView().getRvContent().setAdapter(adapter);
        }
    }


    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * page and rowcount go to the server unchanged; the caller chooses both.
     */
    public void getEquipmentRepair(int page, int rowcount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("equipmentid", equipmentid);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", rowcount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEquipmentRepair(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<EquipmentRepair>>(mContext) {


                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        MyUtils.showToast(e.message);
                        // A failure shows the message and the error state and leaves items as it
                        // was.
                        mContext.showError();
                    }


                    @Override
                    public void onNext(HttpResult<EquipmentRepair> httpResult) {

                        // fjData receives the current items, which are null before the first
                        // response, and returns the list to keep.
                        items = NListRefresh.getInstance().fjData(httpResult, getView().getRefreshLayout(), items, adapter, mContext);

                    }

                });
    }


}
