/*
 * Hosts a tabbed maintenance list: the presenter sets up the bar and the ViewPager with its
 * SlidingTabLayout, and the right-hand icon inherited from BaseActivity triggers saveInspection. A
 * successful child result makes the presenter refresh its fragments and run setUINoUploadData
 * before the badge on tab 1 is updated. setTabLayoutMsgCount updates the badge on tab 0 in the
 * same way.
 */
package com.syladex.wuyeyun.ui.activity.maintain;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.maintain.MaintainListAtPresenter;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainListAtView;

public class MaintainListActivity extends BaseActivity<IMaintainListAtView, MaintainListAtPresenter> implements IMaintainListAtView {

    private final String TAG = "MaintainListActivity";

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
        mIvRight.setOnClickListener(view -> {
            mPresenter.saveInspection();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected MaintainListAtPresenter createPresenter() {
        return new MaintainListAtPresenter(this);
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
        if (RESULT_OK == resultCode) {
            // Both presenter calls run first, so showMsg reads mPresenter.count only after they
            // have finished.
            mPresenter.refreshFragmentUi();
            mPresenter.setUINoUploadData();
            // The cast narrows count to the int that showMsg takes; the badge margin is set right
            // after the badge is shown.
            mTabLayout.showMsg(1, (int) mPresenter.count);
            mTabLayout.setMsgMargin(1, 0, 10);
        }
    }

    /**
     * Shows count as the badge on tab 0, offset with the same margins used for tab 1.
     */
    public void setTabLayoutMsgCount(int count) {
        getTabLayout().showMsg(0, count);
        getTabLayout().setMsgMargin(0, 0, 10);
    }
}
