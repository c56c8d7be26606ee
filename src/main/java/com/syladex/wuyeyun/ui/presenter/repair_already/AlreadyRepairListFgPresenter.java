package com.syladex.wuyeyun.ui.presenter.repair_already;

import android.content.Intent;

import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.listener.SelectRepairDetailListener;
import com.syladex.wuyeyun.model.RepairList;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.RepairListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair_already.IAlreadyRepairListFgView;
import com.syladex.wuyeyun.utils.NListRefresh;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Presenter behind one repair-list page; rows come from locally built RepairList objects, not from
 * a request.
 */
public class AlreadyRepairListFgPresenter extends BasePresenter<IAlreadyRepairListFgView> {


    public AlreadyRepairListFgPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    private MultiTypeAdapter adapter;
    private Items items;

    public void initAdapter() {
        // Registering and attaching happen only once, so calling this again keeps the same adapter
        // and binder.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(RepairList.class, new RepairListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * The page, state and buildId arguments are not used; every call shows the same five rows.
     */
    public void getRepairList(int page, String state, String buildId) {
        getData();
    }

    public void onDestroy() {
        // Drops the click listener when the page is torn down; the binder registered earlier still
        // holds its own reference.
        listener = null;
    }

    public void getData() {
        List<RepairList> items2 = new ArrayList<>();
        RepairList repairList = new RepairList();
        // The same RepairList instance is added five times, so all five rows share one object.
        items2.add(repairList);
        items2.add(repairList);
        items2.add(repairList);
        items2.add(repairList);
        items2.add(repairList);
        HttpResult<RepairList> result = new HttpResult<>();
        result.setCode(0);
        result.setData(items2);
        // The result of fjData replaces items, so the next call builds on whatever it returned.
        items = NListRefresh.getInstance().fjData(result, getView().getRefreshLayout(), items, adapter, mFragment);
    }

    SelectRepairDetailListener listener = new SelectRepairDetailListener() {
        @Override
        public void onSuccess(String buildId) {
            Intent mainIntent = new Intent(mContext, RepairDetailActivity.class);
            // The value passed in as buildId is sent under the BILLID key; 10002 is the request
            // code the caller sees in its result.
            mainIntent.putExtra("BILLID", buildId);
            mContext.startActivityForResult(mainIntent, 10002);
        }
    };
}
