/*
 * Shows a paged, pull-to-refresh complaint list for the state string stored in the fragment's
 * arguments. init has the presenter build the adapter first. initData then reads the state, wires
 * refresh to reload page 0 and load-more to fetch the next page, and requests page 0 at once. The
 * presenter reaches the list and the refresh layout through getRvContent and getRefreshLayout.
 */
package com.syladex.wuyeyun.ui.fragment.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.complaint.ComplaintListFgPresenter;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintListFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ComplaintListFragment extends LazyFragment<IComplaintListFgView, ComplaintListFgPresenter> implements IComplaintListFgView {

    /**
     * Replaced in initData by the "state" argument, so "-1" only holds until init runs.
     */
    private String state = "-1";

    /**
     * Zero-based page index shared by both listener callbacks. Refresh sets it back to 0 and
     * load-more raises it by one before requesting, so pages go 0, 1, 2.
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
    protected ComplaintListFgPresenter createPresenter() {
        // Casting getActivity() means this fragment only works inside ComplaintListActivity; any
        // other host makes the cast throw ClassCastException.
        return new ComplaintListFgPresenter((ComplaintListActivity) getActivity(), this);
    }

    private void initData() {
        state = getArguments().getString("state");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The assignment inside the call resets the counter and passes 0 in one
                // expression.
                mPresenter.getComplaintList(state, page = 0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getComplaintList(state, page);
            }
        });
        mPresenter.getComplaintList(state, page = 0);
    }

    /**
     * Stores state under "state", the key initData reads, and returns this so a caller can create
     * and configure the fragment in one expression.
     */
    public ComplaintListFragment setArguments(String state) {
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
        MyUtils.showToast("ReceiptListFragment");
    }

    public void refreshReceiptList() {
        // autoRefresh triggers the onRefresh listener above, which reloads from page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
