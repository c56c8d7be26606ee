/*
 * Tabbed list of rectification records built from a SlidingTabLayout and a ViewPager, which
 * RectificationListAtPresenter configures. initData sets up the bar first and then the pager; the
 * activity itself only supplies the layout and hands the two bound views to the presenter through
 * getters. When a detail screen started with the rectification-detail request code finishes with
 * RESULT_OK, the presenter is told to refresh the fragment UI.
 */
package com.syladex.wuyeyun.ui.activity.rectification;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.rectification.RectificationListAtPresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationListAtView;

public class RectificationListActivity extends BaseActivity<IRectificationListAtView, RectificationListAtPresenter> implements IRectificationListAtView {

    private final String TAG = "RectificationListActivity";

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
    protected RectificationListAtPresenter createPresenter() {
        return new RectificationListAtPresenter(this);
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
        // Both checks must pass: a cancelled detail screen, or a result from any other request,
        // leaves the tabs untouched.
        if (resultCode == RESULT_OK && requestCode == AppConst.IntentRequstCode.ACTIVITY_RECTIFICATION_DETAIL) {
            mPresenter.refreshFragmentUi();
        }
    }
}
