/*
 * Shows the list returned by getEquipmentMaintainList for one state string, without paging. It
 * uses layout include_general_list, has no refresh or load-more handlers, and makes a single
 * request during init. The state is read from the arguments before the presenter's adapter is
 * built, because initAdapter takes it as a parameter.
 */
package com.syladex.wuyeyun.ui.fragment.maintain;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainListActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.maintain.MaintainListFgPresenter;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainListFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintainListFragment extends LazyFragment<IMaintainListFgView, MaintainListFgPresenter> implements IMaintainListFgView {

    /**
     * Overwritten in init from the "state" argument before any presenter call uses it.
     */
    private String state = "-1";

    @Override
    protected int provideContentViewId() {
        return R.layout.include_general_list;
    }

    @Override
    protected void init(View view) {
        state = getArguments().getString("state");
        initView();
        mPresenter.initAdapter(state);
        initData();
    }

    public void initView() {

    }

    @Override
    protected MaintainListFgPresenter createPresenter() {
        // Casting getActivity() requires MaintainListActivity as the host.
        return new MaintainListFgPresenter((MaintainListActivity) getActivity(), this);
    }

    private void initData() {
        mPresenter.getEquipmentMaintainList(state);
    }

    /**
     * Stores state under the "state" key that init reads and returns this for chaining.
     */
    public MaintainListFragment setArguments(String state) {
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
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
