/*
 * Shows visitor records as tabs: VisitorListAtPresenter sets up the SlidingTabLayout and ViewPager
 * it gets from the getters. The inherited right-hand title text opens SignVisitorActivity for a
 * result. Returning with RESULT_OK makes the presenter refresh its fragment UI.
 */
package com.syladex.wuyeyun.ui.activity.visitor;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.visitor.VisitorListAtPresenter;
import com.syladex.wuyeyun.ui.view.visitor.IVisitorListAtView;

/**
 * description 访客列表
 */
public class VisitorListActivity extends BaseActivity<IVisitorListAtView, VisitorListAtPresenter> implements IVisitorListAtView {
    private final String TAG = "VisitorListActivity";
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
        // The title bar is set up before the presenter builds the pager and tabs.
        mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
        //访客签阅
        mTvRight.setOnClickListener(v -> jumpToActivityForResult(SignVisitorActivity.class, AppConst.IntentRequstCode.ACTIVITY_SIGN_VISITOR));
    }

    @Override
    protected VisitorListAtPresenter createPresenter() {
        return new VisitorListAtPresenter(this);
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
        // Only RESULT_OK triggers a refresh, and the request code is not checked, so an OK result
        // from any child screen refreshes the fragments.
        if (RESULT_OK == resultCode) mPresenter.refreshFragmentUi();
    }
}
