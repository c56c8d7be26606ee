/*
 * Shows the inspection records of one piece of equipment in a paged RecyclerView. setBar sets the
 * title and reads the equipment id from the Intent. initAdapter builds the MultiTypeAdapter once
 * and attaches it. getEquipmentInspection requests one page and gives the response to
 * NListRefresh, whose return value replaces items. getDate instead fills the adapter with 50
 * generated rows. initAdapter must run before either loader, because both use the adapter.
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
import com.syladex.wuyeyun.model.equipment.EquipmentInspection;
import com.syladex.wuyeyun.ui.adapter.multitype.SearchViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.equipment.EquipmentInspectionViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentInspectionAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备巡检记录列表
 */
public class EquipmentInspectionAtPresenter extends BasePresenter<IEquipmentInspectionAtView> {

    public EquipmentInspectionAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Intent extra key for the equipment id; it is the same string as the keys in the other
     * equipment presenters, so a sender can use any of them.
     */
    public static String EQUIPMENTID = "EQUIPMENTID";
    String equipmentid = "";

    public void setBar() {
        mContext.setTitle("巡检记录");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        // A missing extra leaves equipmentid null, and that value goes into the request unchanged.
        equipmentid = mContext.getIntent().getStringExtra(EquipmentInspectionAtPresenter.EQUIPMENTID);
    }

    /**
     * The null check stops a repeat call from replacing the adapter and losing the items it holds.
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


            /*巡检*/
            adapter.register(EquipmentInspection.class, new EquipmentInspectionViewBinder());


            getView().getRvContent().setAdapter(adapter);
        }
    }


    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * page and rowcount go to the server as given; how pages are numbered is up to the server.
     */
    public void getEquipmentInspection(int page, int rowcount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("equipmentid", equipmentid);
            jsonObject.put("page", page);
            jsonObject.put("rowcount", rowcount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getEquipmentInspection(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<EquipmentInspection>>(mContext) {


                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        MyUtils.showToast(e.message);
                        // On failure the screen switches to its error state and items is left as
                        // it was.
                        mContext.showError();
                    }


                    @Override
                    public void onNext(HttpResult<EquipmentInspection> httpResult) {

                        // items is null until the first response or a getDate call; fjData
                        // receives the current list and returns the list to keep.
                        items = NListRefresh.getInstance().fjData(httpResult, getView().getRefreshLayout(), items, adapter, mContext);

                    }

                });
    }


    /**
     * Replaces items with 50 local rows, each field carrying its index, so row 3 shows "巡检单号3"; it
     * then hides the loading state.
     */
    public void getDate() {
        items = new Items();
        for (int i = 0; i <50; i++) {

            items.add(new EquipmentInspection("1", "巡检单号"+i, "巡检开始日期"+i, "巡检开始日期"+i, "你懂的233333333333333333333333333333333333333333333333333333333333333333"+i, "里还浪"+i, "状态"+i));

        }

        adapter.setItems(items);
        // A full refresh is needed because the whole list object was swapped.
        adapter.notifyDataSetChanged();  //刷新适配器
        mContext.hideLoading();
    }
}
