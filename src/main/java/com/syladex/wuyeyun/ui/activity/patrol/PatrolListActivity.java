/*
 * Tabbed patrol list screen built on the shared tab layout. The presenter sets up the bar and then
 * the pager with its tabs. The two right-hand icons of the base bar start a scan or save an
 * inspection. Successful results from activities started here are passed to the presenter along
 * with their request code.
 */
package com.syladex.wuyeyun.ui.activity.patrol;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolListAtPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolListAtView;

public class PatrolListActivity extends BaseActivity<IPatrolListAtView, PatrolListAtPresenter>
        implements IPatrolListAtView {

    private final String TAG = PatrolListActivity.class.getSimpleName();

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
        // mIvRight and mIvRight2 are base-class icons; they get their listeners only after setBar
        // has run.
        mIvRight.setOnClickListener(v->mPresenter.scan());
        mIvRight2.setOnClickListener(v->mPresenter.saveInspection());
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected PatrolListAtPresenter createPresenter() {
        return new PatrolListAtPresenter(this);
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
        // Cancelled results never reach the presenter, so the resultCode it receives is always
        // RESULT_OK.
        if (RESULT_OK == resultCode) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
