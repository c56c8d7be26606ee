/*
 * Shows a quality list for one state in a pull-to-refresh layout, without paging. init has the
 * presenter build its adapter first. initData then reads the state, points pull-to-refresh at the
 * same getQualityList call used for the first load, and fires that load. The presenter gets this
 * fragment as its view and works through the refresh layout and RecyclerView getters.
 */
package com.syladex.wuyeyun.ui.fragment.quality;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.quality.QualityListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.quality.QualityListFgPresenter;
import com.syladex.wuyeyun.ui.view.repair.IQualityListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class QualityListFragment extends LazyFragment<IQualityListFgView, QualityListFgPresenter> implements IQualityListFgView {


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
    protected QualityListFgPresenter createPresenter() {
        // The hosting activity must be a QualityListActivity, or this cast throws
        // ClassCastException.
        return new QualityListFgPresenter((QualityListActivity) getActivity(), QualityListFragment.this);
    }


    private String state = "-1";

    private void initData() {

        // The state is read here, after initAdapter, so the adapter is built before the state is
        // known. This throws if no arguments were set.
        state = getArguments().getString("state");

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getQualityList(state);
            }
        });
        mPresenter.getQualityList(state);
    }

    public QualityListFragment setArguments(String state) {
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
        // Starts the refresh animation, which calls the onRefresh listener set in initData and so
        // reloads the list with the same state.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
