/*
 * Shows a paged list of repair records filtered by a state and a building id, loaded by its
 * presenter into the inherited refresh layout and RecyclerView. A caller builds it with
 * setArguments(state, buildId). init then has the presenter set up its adapter, reads both values
 * back and connects pull-to-refresh and load-more to presenter requests. The page counter is the
 * only paging state: a refresh resets it to 0, and a load-more raises it before asking. The first
 * load comes from autoRefresh, which runs the same onRefresh path, and refreshReceiptList repeats
 * that from outside.
 */
package com.syladex.wuyeyun.ui.fragment.repair_already;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.repair_already.AlreadyRepairListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.repair_already.AlreadyRepairListFgPresenter;
import com.syladex.wuyeyun.ui.view.repair_already.IAlreadyRepairListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AlreadyRepairListFragment extends LazyFragment<IAlreadyRepairListFgView, AlreadyRepairListFgPresenter> implements IAlreadyRepairListFgView {

    private String state = "-1";
    private String buildId = "";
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
    protected AlreadyRepairListFgPresenter createPresenter() {
        // The presenter is handed the host activity cast to AlreadyRepairListActivity, so this
        // fragment can only be attached to that activity type.
        return new AlreadyRepairListFgPresenter((AlreadyRepairListActivity) getActivity());
    }

    private void initData() {
        // Both values come from the bundle stored by setArguments(String, String), which must have
        // been called before the fragment is initialised.
        state = getArguments().getString("state");
        buildId = getArguments().getString("buildId");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getRepairList(page,state,buildId);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increment sends the next page, so after the first load at page 0 the first
                // load-more asks for page 1.
                mPresenter.getRepairList(++page,state,buildId);
            }
        });
        mRefreshLayout.autoRefresh();
    }

    /**
     * Returns this so that creating the fragment and setting its arguments fit in one chained
     * expression.
     */
    public AlreadyRepairListFragment setArguments(String state,String buildId){
        Bundle bundle = new Bundle();
        bundle.putString("state",state);
        bundle.putString("buildId",buildId);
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


    public void refreshReceiptList() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the fragment is still intact, then the base class
        // finishes its own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
