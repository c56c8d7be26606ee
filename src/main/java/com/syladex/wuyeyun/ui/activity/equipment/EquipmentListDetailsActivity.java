/*
 * Shows a paged, pull-to-refresh list of equipment details on the shared refresh-list layout,
 * while the presenter does the fetching and filling. initData has the presenter set up the title
 * bar and the list adapter. initListener then wires refresh and load-more and asks for the first
 * page. The activity holds only the page counter, and the presenter reaches the refresh layout and
 * RecyclerView through the two getters.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentListDetailsAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentListDetailsAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EquipmentListDetailsActivity extends BaseActivity<IEquipmentListDetailsAtView, EquipmentListDetailsAtPresenter> implements IEquipmentListDetailsAtView {

    private final String TAG = "EquipmentListDetailsActivity";

    private String state = "";

    /**
     * Zero-based page index passed to the presenter. It goes up by one per load-more and back to 0
     * on refresh or first load, so load, load-more, load-more, refresh requests pages 0, 1, 2,
     * then 0.
     */
    private int page = 0;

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
                mPresenter.getEquipmentListDetails(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getEquipmentListDetails(page);
            }
        });

        page = 0;
        // Asks for page 0 as soon as the listener is set, so the list fills without the user
        // pulling.
        mPresenter.getEquipmentListDetails(page);
    }

    @Override
    protected EquipmentListDetailsAtPresenter createPresenter() {
        return new EquipmentListDetailsAtPresenter(this);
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
