/*
 * Shows a tabbed list screen using the shared tab layout and drives it with the repair-list
 * presenter. During initData the presenter sets the title bar and then builds the pages. It
 * reaches the tab strip and pager only through getTabLayout and getViewPager.
 */
package com.syladex.wuyeyun.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair.RepairListAtPresenter;
import com.syladex.wuyeyun.ui.view.repair.IRepairListAtView;

public class OAListActivity extends BaseActivity<IRepairListAtView, RepairListAtPresenter> implements IRepairListAtView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private final String TAG = OAListActivity.class.getSimpleName();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_tab;
    }

    @Override
    public void initData() {
        super.initData();
        // The bar is configured before the pager is built, and both calls need the bound views,
        // which the base class provides by the time initData runs.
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

    /**
     * These getters return null after unbinding, so the presenter should not hold on to them past
     * the activity's life.
     */
    @Override
    public SlidingTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
