/*
 * Shows repair types in the shared list layout: the presenter sets the bar, prepares the list
 * adapter and then requests the types, reaching the list through getRvContent.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair_publish.RepairAtPresenter;
import com.syladex.wuyeyun.ui.view.repair.IRepairAtView;

public class RepairActivity extends BaseActivity<IRepairAtView, RepairAtPresenter> implements IRepairAtView{

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The adapter is prepared before the request is made, so the fetched types have a list to
        // go into.
        mPresenter.initAdapter();
        mPresenter.getRepairType();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected RepairAtPresenter createPresenter() {
        return new RepairAtPresenter(this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }
}
