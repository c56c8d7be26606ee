/*
 * Tabbed list screen. initViewPager has the presenter set up the SlidingTabLayout and ViewPager,
 * the right-hand title view opens an apply screen, and a RESULT_OK return tells the presenter to
 * refresh the fragment UI.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.oa.ReceiptListAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.IReceiptListAtView;

public class ReceiptListActivity extends BaseActivity<IReceiptListAtView, ReceiptListAtPresenter> implements IReceiptListAtView {

    private final String TAG = "ReceiptListActivity";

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

        // mTvRight is inherited from BaseActivity; its tap is sent to toApplyActivity.
        mTvRight.setOnClickListener(v -> mPresenter.toApplyActivity());
    }

    @Override
    protected ReceiptListAtPresenter createPresenter() {
        return new ReceiptListAtPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so any child returning RESULT_OK triggers a refresh, while a
        // cancelled return leaves the tabs unchanged.
        if (RESULT_OK == resultCode) {
            mPresenter.refreshFragmentUi();
        }
    }

    @Override
    public SlidingTabLayout getTabLayout() {
        // These getters hand the presenter the tab strip and the pager it works on.
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }


}
