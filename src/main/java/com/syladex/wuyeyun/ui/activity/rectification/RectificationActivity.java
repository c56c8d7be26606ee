/*
 * Screen for entering rectification measures, with a measures text field, a recycler view and a
 * submit button; its logic lives in RectificationAtPresenter. The activity only supplies the
 * layout and exposes its three bound views through getters that the presenter reads. Lifecycle
 * calls go to the presenter: initData sets up the bar, a button click triggers saveRectification,
 * and activity results are forwarded so the presenter can handle what other screens return.
 */
package com.syladex.wuyeyun.ui.activity.rectification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.rectification.RectificationAtPresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationAtView;

public class RectificationActivity extends BaseActivity<IRectificationAtView, RectificationAtPresenter> implements IRectificationAtView
{
    @BindView(R.id.etMeasures)
    EditText mEtMeasures;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rectification;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnLogin.setOnClickListener(v -> mPresenter.saveRectification());
    }

    @Override
    protected RectificationAtPresenter createPresenter() {
        return new RectificationAtPresenter(this);
    }

    @Override
    public EditText getEtMeasures() {
        return mEtMeasures;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so the base activity sees the result before the presenter does.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
