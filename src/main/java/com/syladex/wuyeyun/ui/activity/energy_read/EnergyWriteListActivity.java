/*
 * Shows the meter list for reading entry as a pull-to-refresh list, with all loading and display
 * done by EnergyWriteListAtPresenter. The activity supplies the shared refresh-list layout,
 * exposes its refresh layout and RecyclerView to the presenter through the view interface, and
 * forwards refreshes and destruction to it.
 */
package com.syladex.wuyeyun.ui.activity.energy_read;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.energy_read.EnergyWriteListAtPresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyWriteListAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 表计列表: 本月已抄/未抄分组, 点击表计录入读数
 */
public class EnergyWriteListActivity extends BaseActivity<IEnergyWriteListAtView, EnergyWriteListAtPresenter> implements IEnergyWriteListAtView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_refresh_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 没有分页, 只有下拉刷新; 列表由 presenter 整体替换, 刷新动画随即结束
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getMetersList();
            mRefreshLayout.finishRefresh();
        });
        // The first load starts here, once the refresh listener is attached; there is no page
        // counter because nothing is paged.
        mPresenter.getMetersList();
    }

    @Override
    protected EnergyWriteListAtPresenter createPresenter() {
        return new EnergyWriteListAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base activity tears itself down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
