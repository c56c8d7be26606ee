/*
 * Shows a paged work-order list filtered by a state and a type, both passed as fragment arguments.
 * init has the presenter build its adapter, then initData reads both values, wires pull-to-refresh
 * and load-more to getReceiptList and requests page 0. Every request carries the current page,
 * state and type, so the page field is the cursor shared by the three calls. The presenter renders
 * into the refresh layout and RecyclerView exposed by the getters. refreshReceiptList gives
 * outside callers a reload that uses the same refresh path.
 */
package com.syladex.wuyeyun.ui.fragment.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.oa.ReceiptListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.oa.ReceiptListFgPresenter;
import com.syladex.wuyeyun.ui.view.oa.IReceiptListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 工单列表
 */
public class ReceiptListFragment extends LazyFragment<IReceiptListFgView, ReceiptListFgPresenter> implements IReceiptListFgView {


    private String state = "-1";
    private String type = "-1";
    /**
     * Zero-based. For example, after the first load and two load-mores it is 2, and a refresh puts
     * it back to 0.
     */
    private int page = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_refresh_list;
    }

    @Override
    protected void init(View contentView) {
        mPresenter.initAdapter();
        initData();
    }

    @Override
    protected ReceiptListFgPresenter createPresenter() {
        return new ReceiptListFgPresenter((ReceiptListActivity) getActivity(), ReceiptListFragment.this);
    }

    private void initData() {
        // Both values must be supplied through setArguments(String, String) before init; otherwise
        // getArguments() is null and this throws.
        state = getArguments().getString("state");
        type = getArguments().getString("type");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getReceiptList(page = 0, state, type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so the first load-more asks for page
                // 1.
                mPresenter.getReceiptList(++page, state, type);
            }
        });
        mPresenter.getReceiptList(page = 0, state, type);
    }

    public ReceiptListFragment setArguments(String state, String type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("state", state);
        mBundle.putString("type", type);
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only shows a toast naming this fragment; the list is not reloaded when a result comes
        // back.
        MyUtils.showToast("ReceiptListFragment");
    }

    public void refreshReceiptList() {
        // Fires the refresh listener, which resets page to 0 and reloads with the stored state and
        // type.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
