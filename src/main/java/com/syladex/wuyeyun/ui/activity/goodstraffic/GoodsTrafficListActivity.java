/*
 * Hosts tabbed goods-traffic lists, a SlidingTabLayout over a ViewPager, which the presenter
 * builds from the two getters after setting up the title bar. The right-hand title text opens the
 * release form for a result. An OK result makes the presenter refresh the fragments' UI, so a new
 * release can show in the tabs.
 */
package com.syladex.wuyeyun.ui.activity.goodstraffic;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.goodstraffic.GoodsTrafficListAtPresenter;
import com.syladex.wuyeyun.ui.view.goodstraffic.IGoodsTrafficListAtView;

public class GoodsTrafficListActivity extends BaseActivity<IGoodsTrafficListAtView, GoodsTrafficListAtPresenter>
        implements IGoodsTrafficListAtView {

    private final String TAG = "GoodsTrafficListActivity";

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
        // mTvRight is the base class's title-bar text. Tapping it starts the release form with the
        // ACTIVITY_SIGN_GOODS_RELEASE request code.
        mTvRight.setOnClickListener(v -> {
            jumpToActivityForResult(SignGoodsReleaseActivity.class, AppConst.IntentRequstCode.ACTIVITY_SIGN_GOODS_RELEASE);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected GoodsTrafficListAtPresenter createPresenter() {
        return new GoodsTrafficListAtPresenter(this);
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
        // The switch tests resultCode, not requestCode, so any child returning RESULT_OK triggers
        // a refresh. A canceled result leaves the tabs as they are.
        switch (resultCode) {
            case RESULT_OK:
                mPresenter.refreshFragmentUi();
        }
    }
}
