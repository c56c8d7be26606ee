/*
 * Hosts the screen where work modules are ordered and shown or hidden, and leaves all logic to the
 * WorkLayoutAtPresenter built in createPresenter. initData has the presenter set up the bar and
 * the adapter. initListener asks it for the work list and wires the right header icon to a
 * one-button help dialog. The two view getters hand the presenter the refresh layout and list held
 * by the base class.
 */
package com.syladex.wuyeyun.ui.activity.work;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.work.WorkLayoutAtPresenter;
import com.syladex.wuyeyun.ui.view.work.IWorkLayoutAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkLayoutActivity extends BaseActivity<IWorkLayoutAtView, WorkLayoutAtPresenter>
        implements IWorkLayoutAtView {
    private final String TAG = "WorkLayoutActivity";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_layout;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        mPresenter.getWorkList();
        mIvRight.setOnClickListener(v -> mPresenter.OneButtonDialog("长按可拖动功能模块进行排序,右边切换按钮打开(红色)表示工作页面可见,关闭(灰色)工作页面不可见."));
    }

    @Override
    protected WorkLayoutAtPresenter createPresenter() {
        return new WorkLayoutAtPresenter(this);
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
    protected void onDestroy() {
        // The presenter is released before the base activity runs its own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
