/*
 * Department list screen using the general list layout. On start the presenter sets the bar,
 * builds the adapter and loads the departments. The right-hand title button sends the chosen
 * department on to personnel selection, and any results that come back are passed straight to the
 * presenter.
 */
package com.syladex.wuyeyun.ui.activity.department;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.department.DepartmentAtPresenter;
import com.syladex.wuyeyun.ui.view.department.IDepartmentAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 部门列表: 选部门后进入人员选择, 选中的人员原样返回给打开本页的页面
 */
public class DepartmentActivity extends BaseActivity<IDepartmentAtView, DepartmentAtPresenter> implements IDepartmentAtView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // Departments are requested once the adapter has been set up.
        mPresenter.getDepartment();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 右上角"确定": 用选中的部门去选人
        mTvRight.setOnClickListener(v -> mPresenter.toPersonnelActivity());
    }

    @Override
    protected DepartmentAtPresenter createPresenter() {
        return new DepartmentAtPresenter(this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the presenter sees every result whatever its
        // request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
