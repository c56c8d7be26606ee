/*
 * Shows a paged repair list filtered by a state and a building id taken from the fragment
 * arguments. init has the presenter build its adapter, then initData reads both arguments, hooks
 * pull-to-refresh and load-more to getRepairList and requests page 0. Every request sends the
 * current page with the state and buildId, and the page field is the only paging state between
 * them. The presenter fills the refresh layout and RecyclerView reached through the getters.
 */
package com.syladex.wuyeyun.ui.fragment.repair;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.repair.RepairListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.repair.RepairListFgPresenter;
import com.syladex.wuyeyun.ui.view.repair.IRepairListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RepairListFragment extends LazyFragment<IRepairListFgView, RepairListFgPresenter> implements IRepairListFgView {


    private String state = "-1";
    /**
     * Starts empty but is replaced in initData by the argument value, which is null if
     * setArguments stored a null buildId.
     */
    private String buildId = "";
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_refresh_list;
    }

    @Override
    protected void init(View contentView) {
        initView();
        mPresenter.initAdapter();
        initData();
    }

    public void initView() {
    }


    @Override
    protected RepairListFgPresenter createPresenter() {
        return new RepairListFgPresenter((RepairListActivity) getActivity(), RepairListFragment.this);
    }

    private void initData() {

        state = getArguments().getString("state");
        buildId = getArguments().getString("buildId");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getRepairList(page = 0, state, buildId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting. Nothing here steps it back, so only a
                // refresh returns it to 0.
                mPresenter.getRepairList(++page, state, buildId);
            }
        });
        mPresenter.getRepairList(page = 0, state, buildId);
    }

    public RepairListFragment setArguments(String state, String buildId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("state", state);
        mBundle.putString("buildId", buildId);
        setArguments(mBundle);
        return this;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }


    public void refreshReceiptList() {
        // Calls the listener's onRefresh, so page resets to 0 before the list reloads.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
