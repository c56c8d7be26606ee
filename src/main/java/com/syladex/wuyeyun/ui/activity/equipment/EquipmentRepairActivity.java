/*
 * Shows a paged, pull-to-refresh list of equipment repair entries, built like the maintenance
 * screen. The presenter sets up the bar and adapter in initData. It is then asked for pages as the
 * user refreshes or scrolls. The page index and fixed size are the only state kept here, and the
 * presenter gets the refresh layout and RecyclerView from the getters.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentRepairAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentRepairAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EquipmentRepairActivity extends BaseActivity<IEquipmentRepairAtView, EquipmentRepairAtPresenter> implements IEquipmentRepairAtView {

    private final String TAG = "EquipmentRepairActivity";

    /**
     * Current zero-based page. For example, after the first load and one load-more it is 1, and a
     * refresh resets it to 0.
     */
    int page = 0;
    /**
     * Number of entries asked for per page, unchanged between requests.
     */
    int limit = 10;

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

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                mPresenter.getEquipmentRepair(page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 0, so the next load-more asks for page 1 again.
                page = 0;
                mPresenter.getEquipmentRepair(page, limit);
            }
        });

        page = 0;
        // Loads page 0 as soon as the listener is attached.
        mPresenter.getEquipmentRepair(page, limit);
    }

    @Override
    protected EquipmentRepairAtPresenter createPresenter() {
        return new EquipmentRepairAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }
}
