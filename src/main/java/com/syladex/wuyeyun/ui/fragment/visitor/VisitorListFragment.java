/*
 * Shows a paged visitor list filtered by one state value, filled by its presenter into the
 * inherited refresh layout and RecyclerView. The state arrives through setArguments(state) and is
 * read back in init, after the presenter has prepared its adapter. Pull-to-refresh and load-more
 * call the presenter with a page counter held in this fragment: refresh sets it to 0, load-more
 * increments it first. The first page is fetched directly at page 0, without the refresh
 * animation, and refreshReceiptList later triggers an animated refresh through the same listener.
 */
package com.syladex.wuyeyun.ui.fragment.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.visitor.VisitorListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.visitor.VisitorListFgPresenter;
import com.syladex.wuyeyun.ui.view.visitor.IVisitorListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class VisitorListFragment extends LazyFragment<IVisitorListFgView, VisitorListFgPresenter> implements IVisitorListFgView {

    private String state = "-1";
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
    protected VisitorListFgPresenter createPresenter() {
        // Besides this fragment as its view, the presenter receives the host cast to
        // VisitorListActivity, so attaching to any other activity fails on the cast.
        return new VisitorListFgPresenter((VisitorListActivity) getActivity(),this);
    }

    private void initData() {
        // Comes from the bundle written by setArguments(String), which must be set before
        // initialisation.
        state = getArguments().getString("state");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getVisitorList(page,state);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increment happens before the request, so load-more after page 0 asks for page 1,
                // then 2, and so on.
                mPresenter.getVisitorList(++page,state);
            }
        });

        // Resets the counter to 0 and fetches the first page in the same expression.
        mPresenter.getVisitorList(page = 0,state);
    }

    public VisitorListFragment setArguments(String state){
        Bundle bundle = new Bundle();
        bundle.putString("state",state);
        setArguments(bundle);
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
        // Activity results only trigger a fixed toast; the list is not reloaded.
        MyUtils.showToast("ReceiptListFragment");
    }

    public void refreshReceiptList() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the base class completes destruction.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
