/*
 * Backs the meter reading list. initAdapter binds EnergyRead rows to a listener that opens the
 * repair detail screen for a bill id, and getEnergyReadList fills the list through NListRefresh.
 * The content comes from getData, which builds the response locally, so the page and state
 * arguments have no effect on what is shown.
 */
package com.syladex.wuyeyun.ui.presenter.energy_read;

import android.content.Intent;

import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.listener.SelectRepairDetailListener;
import com.syladex.wuyeyun.model.energy.EnergyRead;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.energy_read.EnergyReadListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyReadListFgView;
import com.syladex.wuyeyun.utils.NListRefresh;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：抄表列表页面Presenter
 */
public class EnergyReadListFgPresenter extends BasePresenter<IEnergyReadListFgView> {
    private Items items;
    private MultiTypeAdapter adapter;

    public EnergyReadListFgPresenter(BaseActivity context) {
        super(context);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectRepairDetailListener selectRepairDetailListener = new SelectRepairDetailListener() {

                @Override
                public void onSuccess(String billId) {
                    Intent intent = new Intent(mContext, RepairDetailActivity.class);
                    intent.putExtra("BILLID", billId);
                    // Opened for a result under request code 10002, with the bill id in the BILLID
                    // extra.
                    mContext.startActivityForResult(intent, 10002);
                }
            };
            adapter.register(EnergyRead.class, new EnergyReadListViewBinder(selectRepairDetailListener));
            getView().getRvContent().setAdapter(adapter);
        }

    }

    public void getEnergyReadList(int page, String state) {
        getData();
    }

    /**
     * Wraps five entries, all the same EnergyRead object, in a HttpResult with code 0. It then
     * passes this to NListRefresh with the fragment as context, which updates the refresh layout
     * and adapter and returns the items now shown.
     */
    public void getData() {
        List<EnergyRead> energyReadList = new ArrayList<>();
        EnergyRead energyRead = new EnergyRead();
        energyReadList.add(energyRead);
        energyReadList.add(energyRead);
        energyReadList.add(energyRead);
        energyReadList.add(energyRead);
        energyReadList.add(energyRead);
        HttpResult<EnergyRead> data = new HttpResult<>();
        data.setCode(0);
        data.setData(energyReadList);
        items = NListRefresh.getInstance().fjData(data, getView().getRefreshLayout(), items, adapter, mFragment);
    }
}
