/*
 * Shows a paged, pull-to-refresh goods-traffic list for the state string passed in the arguments.
 * init builds the presenter's adapter, then initData reads the state, sets refresh to reload page
 * 0 and load-more to request the next page, and requests page 0 immediately. Requests pass the
 * page before the state. The presenter gets both the host activity and this view, and reaches the
 * list through the getters. On destroy the presenter is torn down before the fragment.
 */
package com.syladex.wuyeyun.ui.fragment.goodstraffic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.goodstraffic.GoodsTrafficListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.goodstraffic.GoodsTrafficListFgPresenter;
import com.syladex.wuyeyun.ui.view.goodstraffic.IGoodsTrafficListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsTrafficListFragment extends LazyFragment<IGoodsTrafficListFgView, GoodsTrafficListFgPresenter> implements IGoodsTrafficListFgView {

    private String state = "-1";

    /**
     * Zero-based page counter. Refresh resets it to 0 and load-more increments it before
     * requesting, so loading twice after the first page asks for 1 and then 2.
     */
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_refresh_list;
    }

    @Override
    protected void init(View view) {
        mPresenter.initAdapter();
        initData();
    }

    @Override
    protected GoodsTrafficListFgPresenter createPresenter() {
        // The cast ties this fragment to GoodsTrafficListActivity as its host; any other host
        // throws ClassCastException here.
        return new GoodsTrafficListFgPresenter((GoodsTrafficListActivity) getActivity(), this);
    }

    private void initData() {
        state = getArguments().getString("state");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page = 0 resets the shared counter and passes 0 in one step.
                mPresenter.getGoodsTrafficList(page = 0, state);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getGoodsTrafficList(page, state);
            }
        });
        mPresenter.getGoodsTrafficList(page = 0, state);
    }

    /**
     * Stores state under the "state" key read by initData and returns this so creation and
     * arguments fit in one expression.
     */
    public GoodsTrafficListFragment setArguments(String state) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void refreshReceiptList() {
        // autoRefresh runs the onRefresh handler, which reloads page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
