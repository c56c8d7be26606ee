/*
 * Detail screen opened from the connection screen. It hands its list, refresh layout and save
 * button to the presenter, which fills the list and handles the save click. Results from
 * activities started from here come back through onActivityResult and are forwarded only when they
 * succeeded.
 */
package com.syladex.wuyeyun.ui.activity.patrol;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolDetailAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatrolDetailActivity extends BaseActivity<IPatrolDetailAtView, PatrolDetailAtPresenter>
        implements IPatrolDetailAtView {

    @BindView(R.id.btnSave)
    Button mBtnSave;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_patrol_detail;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("详情");
        setTvLeft("返回");
        mPresenter.initAdapter();
        mPresenter.setDate();

        mBtnSave.setOnClickListener(v -> mPresenter.toCompleteEnterActivity());
    }

    @Override
    protected PatrolDetailAtPresenter createPresenter() {
        return new PatrolDetailAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // The refresh layout and list are fields of the base class; this screen declares only the
        // save button itself.
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public Button getBtnSave() {
        return mBtnSave;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, and the presenter receives only the request code and
        // data, not the result code.
        if (resultCode==RESULT_OK){
            mPresenter.onActivityResult(requestCode,data);
        }
    }
}
