/*
 * Shows equipment inspection records as a paged list with pull-to-refresh and load-more. The
 * activity keeps the page counter: it resets it to zero on refresh, advances it on load-more, and
 * asks EquipmentInspectionAtPresenter for that page of limit rows. The presenter renders into the
 * RecyclerView and gets the refresh layout through getRefreshLayout.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentInspectionAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentInspectionAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 设备巡检记录, 每页 limit 条, 分页方式与其他设备列表相同
 */
public class EquipmentInspectionActivity extends BaseActivity<IEquipmentInspectionAtView, EquipmentInspectionAtPresenter>
        implements IEquipmentInspectionAtView {

    private final String TAG = "EquipmentInspectionActivity";

    /**
     * Zero-based page index; with limit 10, page 2 is the third batch of ten requested since the
     * last refresh.
     */
    int page = 0;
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
                // The counter advances before the request, so after the first load (page 0) the
                // first load-more asks for page 1.
                page = page + 1;
                mPresenter.getEquipmentInspection(page, limit);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getEquipmentInspection(page, limit);
            }
        });

        // The initial load starts at page 0. Unlike the other refresh lists here, this activity
        // never ends the refresh or load-more animation itself.
        page = 0;
        mPresenter.getEquipmentInspection(page, limit);
    }

    @Override
    protected EquipmentInspectionAtPresenter createPresenter() {
        return new EquipmentInspectionAtPresenter(this);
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
