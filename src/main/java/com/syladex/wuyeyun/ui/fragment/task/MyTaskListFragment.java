/*
 * Shows a paged task list filtered by one state value, loaded by its presenter into the inherited
 * refresh layout and RecyclerView. A caller supplies the state through setArguments(state). init
 * has the presenter prepare its adapter, then reads the state back and connects pull-to-refresh
 * and load-more to presenter requests. A single page counter holds the paging state: it is reset
 * to 0 on refresh and raised before each load-more. The first page is requested directly, without
 * the refresh animation, while refreshReceiptList starts an animated refresh.
 */
package com.syladex.wuyeyun.ui.fragment.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.task.MyTaskListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.task.MyTaskListFgPresenter;
import com.syladex.wuyeyun.ui.view.task.IMyTaskListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyTaskListFragment extends LazyFragment<IMyTaskListFgView, MyTaskListFgPresenter> implements IMyTaskListFgView {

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
    protected MyTaskListFgPresenter createPresenter() {
        // The presenter gets both the host, cast to MyTaskListActivity, and this fragment as its
        // view, so the host must be that activity type.
        return new MyTaskListFgPresenter((MyTaskListActivity) getActivity(),this);
    }

    private void initData() {
        // Read from the bundle built by setArguments(String), which must run before the fragment
        // initialises.
        state = getArguments().getString("state");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getTaskList(page,state);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is raised before the call: with page 0 loaded, the first load-more requests
                // page 1.
                mPresenter.getTaskList(++page,state);
            }
        });

        // The assignment inside the argument resets the counter and requests page 0 in one step.
        mPresenter.getTaskList(page = 0,state);
    }

    public MyTaskListFragment setArguments(String state){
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
        MyUtils.showToast("ReceiptListFragment");
    }

    public void refreshReceiptList() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is cleaned up before the base class tears the fragment down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
