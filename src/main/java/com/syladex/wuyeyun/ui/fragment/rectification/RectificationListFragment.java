/*
 * Shows a paged rectification list for one state in a pull-to-refresh layout. init has the
 * presenter build its adapter, then initData reads the state, registers refresh and load-more
 * handlers and requests page 0. Every request goes through getRectificationList with the state and
 * a page, so the page field is the only paging state: the first load and refresh reset it, and
 * load-more advances it. The presenter drives the refresh layout and RecyclerView through this
 * fragment's getters.
 */
package com.syladex.wuyeyun.ui.fragment.rectification;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.rectification.RectificationListFgPresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RectificationListFragment extends LazyFragment<IRectificationListFgView, RectificationListFgPresenter> implements IRectificationListFgView {


    private String state = "-1";

    /**
     * Page index of the last request. For example, the first load sends 0, two load-mores send 1
     * and then 2, and a pull-to-refresh sends 0 again.
     */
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
    protected RectificationListFgPresenter createPresenter() {
        return new RectificationListFgPresenter((RectificationListActivity) getActivity(), RectificationListFragment.this);
    }

    private void initData() {

        state = getArguments().getString("state");

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getRectificationList(state, page = 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, and nothing here rolls it back.
                mPresenter.getRectificationList(state, ++page);
            }
        });
        mPresenter.getRectificationList(state, page = 0);
    }

    public RectificationListFragment setArguments(String state) {
        Bundle mBundle = new Bundle();
        mBundle.putString("state", state);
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
        // Goes through the refresh layout so that the listener resets page to 0 before reloading.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
