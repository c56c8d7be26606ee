/*
 * Shows the check-in form screen. The presenter builds the list adapter, fills the interface, and
 * saves when the right-hand title text is tapped. Results from screens it launches are handed back
 * to the presenter only when they succeed.
 */
package com.syladex.wuyeyun.ui.activity.common;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.common.CompleteEnterAtPresenter;
import com.syladex.wuyeyun.ui.view.common.ICompleteEnterAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * describe：办理入住
 */
public class CompleteEnterActivity extends BaseActivity<ICompleteEnterAtView, CompleteEnterAtPresenter> implements ICompleteEnterAtView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complete_enter;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter is created before setUi, so whatever setUi shows already has an adapter to
        // go into.
        mPresenter.initAdapter();
        mPresenter.setUi();
        // The save listener is attached here in initData rather than in initListener, and every
        // tap goes to onClickSaveBtn.
        mTvRight.setOnClickListener(v -> mPresenter.onClickSaveBtn());
    }

    @Override
    protected CompleteEnterAtPresenter createPresenter() {
        return new CompleteEnterAtPresenter(this);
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
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here. The presenter receives the request code so
        // it can tell which launched screen replied.
        if (resultCode == RESULT_OK) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
