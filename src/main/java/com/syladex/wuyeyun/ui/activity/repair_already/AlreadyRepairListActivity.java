/*
 * Hosts a tabbed screen built from the shared tab layout: the activity exposes its bound tab strip
 * and pager, and the presenter fills them. Setup runs in initData, with the bar configured before
 * the pager is built. A successful result from any screen launched from here makes the presenter
 * refresh its fragment content.
 */
package com.syladex.wuyeyun.ui.activity.repair_already;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair_already.AlreadyRepairListAtPresenter;
import com.syladex.wuyeyun.ui.view.repair_already.IAlreadyRepairListAtView;

public class AlreadyRepairListActivity extends BaseActivity<IAlreadyRepairListAtView, AlreadyRepairListAtPresenter> implements IAlreadyRepairListAtView{

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private final String TAG = AlreadyRepairListActivity.class.getSimpleName();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_tab;
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is built with this activity in createPresenter, so getTabLayout and
        // getViewPager below are how it reaches the bound views when initViewPager runs after
        // setBar.
        mPresenter.setBar();
        mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected AlreadyRepairListAtPresenter createPresenter() {
        return new AlreadyRepairListAtPresenter(this);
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
        // Any other result code, such as a cancelled screen, leaves the fragments as they are; the
        // request code is never checked, so any launched screen that returns OK triggers a
        // refresh.
        if (RESULT_OK == resultCode){
            mPresenter.refreshFragmentUi();
        }
    }
}
