/*
 * Tabbed quality list screen built on the shared tab layout. initData has the presenter set up the
 * bar and then the pager. The tab layout and pager are bound here and exposed to the presenter
 * through the view interface getters.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.quality.QualityListAtPresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityListAtView;

public class QualityListActivity extends BaseActivity<IQualityListAtView, QualityListAtPresenter>
        implements IQualityListAtView {

    private final String TAG = QualityListActivity.class.getSimpleName();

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
        // No pager or tab listeners are set in this class; all pager and tab setup is left to the
        // presenter.
        mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected QualityListAtPresenter createPresenter() {
        return new QualityListAtPresenter(this);
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }
}
