/*
 * Shows a maintenance detail screen: the activity inflates its layout, hands list setup and data
 * loading to MaintainDetailAtPresenter, and sends save clicks and successful child results back to
 * that presenter. The refresh layout, list and save button are exposed through
 * IMaintainDetailAtView so the presenter can drive them.
 */
package com.syladex.wuyeyun.ui.activity.maintain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.maintain.MaintainDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainDetailAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintainDetailActivity extends BaseActivity<IMaintainDetailAtView, MaintainDetailAtPresenter> implements IMaintainDetailAtView {

    @BindView(R.id.btnSave)
    Button mBtnSave;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_maintain_detail;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("保养详情");
        setTvLeft("返回");
        // The presenter sets up the list adapter first and only then fills in the data.
        mPresenter.initAdapter();
        mPresenter.setDate();
        mBtnSave.setOnClickListener(view ->
                mPresenter.toCompleteEnterActivity()
        );
    }

    @Override
    protected MaintainDetailAtPresenter createPresenter() {
        return new MaintainDetailAtPresenter(this);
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
    public Button getBtnSave() {
        return mBtnSave;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled child screen, stop here and never
        // reach the presenter; the request code is passed on so the presenter can tell which
        // screen returned.
        if (RESULT_OK == resultCode) {
            mPresenter.onActivityResult(requestCode, data);
        }
    }
}
