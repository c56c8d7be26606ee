/*
 * Shows a paged, pull-to-refresh list of equipment maintenance entries on the same refresh-list
 * layout as the other equipment screens. initData has the presenter set up the bar and adapter.
 * initListener wires paging and loads the first page. Each request sends a page index and a fixed
 * page size, and the presenter reaches the widgets through the getters.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentMaintainAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentMaintainAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EquipmentMaintainActivity extends BaseActivity<IEquipmentMaintainAtView, EquipmentMaintainAtPresenter>
        implements IEquipmentMaintainAtView {

    private final String TAG = "EquipmentMaintainActivity";

    /**
     * Zero-based page index. It rises by one per load-more and returns to 0 on refresh or first
     * load.
     */
    int page = 0;
    /**
     * Page size sent with every request, so page 2 asks for the third block of 10 entries.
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
                // The counter is advanced before the request is made, so the presenter receives
                // the new page number.
                page = page + 1;
                mPresenter.getEquipmentMaintain(page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getEquipmentMaintain(page, limit);
            }
        });

        page = 0;
        // The initial load uses page 0 with the same limit of 10 as later requests.
        mPresenter.getEquipmentMaintain(page, limit);
    }

    @Override
    protected EquipmentMaintainAtPresenter createPresenter() {
        return new EquipmentMaintainAtPresenter(this);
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
