/*
 * Hosts a tab strip and a view pager that the presenter sets up, reaching the two bound widgets
 * through the view getters. initData asks the presenter to set the title bar first and then to
 * fill the pager. A child screen that finishes with RESULT_OK makes the presenter refresh its
 * fragments.
 */
package com.syladex.wuyeyun.ui.activity.task;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.task.MyTaskListAtPresenter;
import com.syladex.wuyeyun.ui.view.task.IMyTaskListAtView;

/**
 * 我的任务列表界面
 **/
public class MyTaskListActivity extends BaseActivity<IMyTaskListAtView, MyTaskListAtPresenter> implements IMyTaskListAtView{
private final String TAG = "MyTaskListActivity";
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_tab;
    }

    @Override
    public void initData() {
        super.initData();
        this.mPresenter.setBar();
        this.mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected MyTaskListAtPresenter createPresenter() {
        return new MyTaskListAtPresenter(this);
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        return this.mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return this.mViewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request code counts, and a cancelled child
        // screen leaves the lists as they were.
        if (RESULT_OK == resultCode){
            this.mPresenter.refreshFragmentUi();
        }
    }
}
