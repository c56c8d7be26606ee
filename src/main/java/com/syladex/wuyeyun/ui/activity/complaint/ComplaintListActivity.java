/*
 * Shows complaints in the shared tab layout. The presenter sets the bar and builds the pager
 * pages, reaching the widgets through the two getters. When a screen started with the
 * complaint-list request code returns successfully, the presenter refreshes the fragment pages so
 * that changes made there appear in the list.
 */
package com.syladex.wuyeyun.ui.activity.complaint;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.complaint.ComplaintListAtPresenter;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintListAtView;

public class ComplaintListActivity extends BaseActivity<IComplaintListAtView, ComplaintListAtPresenter> implements IComplaintListAtView {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    private final String TAG = ComplaintListActivity.class.getSimpleName();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_tab;
    }

    @Override
    public void initData() {
        super.initData();
        // The bar is set before the pager, and both rely on views that are already bound.
        mPresenter.setBar();
        mPresenter.initViewPager();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected ComplaintListAtPresenter createPresenter() {
        return new ComplaintListAtPresenter(this);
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
        // Results other than RESULT_OK are ignored, so backing out of a launched screen leaves the
        // list as it is.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // For example, a detail screen started with ACTIVITY_COMPLAINT_LIST that finishes
                // with RESULT_OK triggers refreshFragmentUi.
                case AppConst.IntentRequstCode.ACTIVITY_COMPLAINT_LIST:
                    mPresenter.refreshFragmentUi();
                    break;

                // Any other request code is ignored, even when the result is OK.
                default:
                    break;
            }
        }
    }
}
