/*
 * Shows a paged, pull-to-refresh energy-read list for the state string stored in the fragment's
 * arguments. init sets up the presenter's adapter. initData then reads the state, attaches refresh
 * and load-more handlers and asks for page 0. Unlike the state-first call in the complaint list,
 * getEnergyReadList takes the page first and the state second.
 */
package com.syladex.wuyeyun.ui.fragment.energy_read;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.energy_read.EnergyReadListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.energy_read.EnergyReadListFgPresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyReadListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EnergyReadListFragment extends LazyFragment<IEnergyReadListFgView, EnergyReadListFgPresenter> implements IEnergyReadListFgView {

    /**
     * Overwritten in initData from the "state" argument, so "-1" only holds before init.
     */
    private String state = "-1";

    /**
     * Page counter for both callbacks. After the first load it is 0; two load-mores request pages
     * 1 and 2, and a refresh sets it back to 0.
     */
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_refresh_list;
    }

    @Override
    protected void init(View view) {
        initView();
        mPresenter.initAdapter();
        initData();
    }

    public void initView() {

    }

    @Override
    protected EnergyReadListFgPresenter createPresenter() {
        // Only the host activity is passed, cast to EnergyReadListActivity, so this fragment must
        // sit inside that activity or the cast throws ClassCastException.
        return new EnergyReadListFgPresenter((EnergyReadListActivity) getActivity());
    }

    private void initData() {
        state = getArguments().getString("state");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page = 0 both resets the counter and passes 0, so every refresh starts over from
                // the first page.
                mPresenter.getEnergyReadList(page = 0, state);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getEnergyReadList(page, state);
            }
        });
        mPresenter.getEnergyReadList(page = 0, state);
    }

    /**
     * Puts state under the "state" key that initData reads and returns this for chaining.
     */
    public EnergyReadListFragment setArguments(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        this.setArguments(args);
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
        // autoRefresh fires the onRefresh handler, reloading from page 0.
        mRefreshLayout.autoRefresh();
    }

}
