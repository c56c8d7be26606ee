/*
 * Hosts a tabbed list of repairs. The layout holds a SlidingTabLayout and a ViewPager, which the
 * presenter reaches through the getters and fills in initViewPager after setting the bar. A
 * successful return from request 10002 makes the presenter refresh its pages. The presenter is
 * told of destruction before the activity's own teardown.
 */
package com.syladex.wuyeyun.ui.activity.repair;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair.RepairListAtPresenter;
import com.syladex.wuyeyun.ui.view.repair.IRepairListAtView;

public class RepairListActivity extends BaseActivity<IRepairListAtView, RepairListAtPresenter> implements IRepairListAtView {
    private final String TAG = RepairListActivity.class.getSimpleName();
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
        mPresenter.setBar();
        mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected RepairListAtPresenter createPresenter() {
        return new RepairListAtPresenter(this);
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 10002 refreshes the fragments. Cancelled
        // results and any other request code are ignored.
        if (RESULT_OK == resultCode){
            if (requestCode == 10002){
                mPresenter.refreshFragmentUi();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's cleanup runs before super.onDestroy, so it happens ahead of the base
        // class's own teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
