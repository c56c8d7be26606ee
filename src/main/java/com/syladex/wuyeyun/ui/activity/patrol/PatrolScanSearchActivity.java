/*
 * Lists the results of a patrol scan search on the shared list layout, requesting them once
 * listeners are set up. When an activity started from here returns RESULT_OK, this screen reports
 * RESULT_OK to its own caller. It then reloads the list, has the presenter send a broadcast and
 * closes.
 */
package com.syladex.wuyeyun.ui.activity.patrol;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolScanSearchAtPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolScanSearchAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolScanSearchActivity extends BaseActivity<IPatrolScanSearchAtView, PatrolScanSearchAtPresenter>
        implements IPatrolScanSearchAtView {

    private final String TAG = PatrolScanSearchActivity.class.getSimpleName();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter("0");
    }

    @Override
    public void initListener() {
        super.initListener();
        // The load is started from initListener. Within this class, the list is otherwise reloaded
        // only after a successful result.
        mPresenter.getScanSearchList();
    }

    @Override
    protected PatrolScanSearchAtPresenter createPresenter() {
        return new PatrolScanSearchAtPresenter(this);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // setResult comes before finish so the caller receives RESULT_OK. Any request code
            // takes this path, and a cancelled result leaves the screen open.
            setResult(RESULT_OK);
            mPresenter.getScanSearchList();
            mPresenter.sendBroadcast();
            finish();
        }
    }
}
