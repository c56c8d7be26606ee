/*
 * Lets the user pick a community from a refreshable list and save the choice. The presenter sets
 * the bar, prepares the adapter and fetches communities; the right-hand bar text triggers the
 * save. The presenter is told when the activity is destroyed.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair_publish.SelectCommunityAtPresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.ISelectCommunityAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCommunityActivity extends BaseActivity<ISelectCommunityAtView, SelectCommunityAtPresenter> implements ISelectCommunityAtView{

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        mPresenter.getCommunity();
    }

    @Override
    public void initListener() {
        super.initListener();

        // mTvRight is not declared here, so it comes from the base activity; a tap saves the
        // user's building choice through the presenter.
        mTvRight.setOnClickListener((view)->{
            mPresenter.saveUserBuild();
        });
    }

    @Override
    protected SelectCommunityAtPresenter createPresenter() {
        return new SelectCommunityAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    protected void onDestroy() {
        // The presenter's cleanup runs before the base activity's teardown.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
