/*
 * Shows a pageable patrol list in a pull-to-refresh layout, filtered by a state string taken from
 * the fragment arguments. init reads the state, has the presenter build its adapter, then wires
 * refresh and load-more and starts the first load. The first load, pull-to-refresh and load-more
 * call three different presenter methods, but all of them share the page counter kept here. The
 * presenter gets this fragment as its view and reaches the refresh layout and RecyclerView through
 * the getters.
 */
package com.syladex.wuyeyun.ui.fragment.patrol;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolListFgPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PatrolListFragment extends LazyFragment<IPatrolListFgView, PatrolListFgPresenter> implements IPatrolListFgView {

    /**
     * Overwritten in init from the arguments, so the default only lasts until then.
     */
    private String state = "-1";

    /**
     * Zero-based page index: the first load and every refresh reset it to 0, and each load-more
     * increments it before the request.
     */
    private int page = 0;


    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_refresh_list;
    }

    @Override
    protected void init(View contentView) {
        // setArguments(String) must have run before init; otherwise getArguments() is null and
        // this throws.
        state = getArguments().getString("state");
        initView();
        // State "3" builds the adapter as if it were "0", but the list requests still send "3".
        if ("3".equals(state)) {
            mPresenter.initAdapter("0");
        } else {
            mPresenter.initAdapter(state);
        }
        initData();
    }

    public void initView() {
    }


    @Override
    protected PatrolListFgPresenter createPresenter() {
        // The hosting activity must be a PatrolListActivity, or this cast throws
        // ClassCastException.
        return new PatrolListFgPresenter((PatrolListActivity) getActivity(), PatrolListFragment.this);
    }

    private void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.gjstatejz(page = 0, state);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getData(++page, state);
            }
        });
        mPresenter.getInspectionList(page = 0, state);
    }

    public PatrolListFragment setArguments(String state) {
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
        if (mPresenter != null)
            mPresenter.gjstatejz(page = 0, state);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
