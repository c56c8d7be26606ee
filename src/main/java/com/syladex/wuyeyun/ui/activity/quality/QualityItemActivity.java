/*
 * Shows quality items in the shared list views. initData has the presenter set up the bar and
 * adapter, then loads the items once, and again on each pull-to-refresh. Activity results go only
 * to the base class, and initListener adds nothing of its own.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.quality.QualityItemAtPresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityItemAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class QualityItemActivity extends BaseActivity<IQualityItemAtView, QualityItemAtPresenter>
        implements IQualityItemAtView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_quality_item;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // Each pull-to-refresh reruns the same full load as the initial call below; no page state
        // is kept in this class.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getQualityItem();
            }
        });
        mPresenter.getQualityItem();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected QualityItemAtPresenter createPresenter() {
        return new QualityItemAtPresenter(this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, successful or not, stops at the base class; the presenter is never told.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
