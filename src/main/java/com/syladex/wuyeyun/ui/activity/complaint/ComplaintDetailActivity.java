/*
 * Shows the details of a single complaint. During initData the presenter sets the title bar, fills
 * the text fields from the task and decides which buttons are visible. The complete button opens a
 * dialog for handling the complaint. saveComplaint is a public entry point that forwards a chosen
 * state and content to the presenter for saving. Each bound view is exposed through a getter, so
 * the presenter writes to the screen without touching the fields.
 */
package com.syladex.wuyeyun.ui.activity.complaint;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.complaint.ComplaintDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintDetailAtView;

public class ComplaintDetailActivity extends BaseActivity<IComplaintDetailAtView, ComplaintDetailAtPresenter> implements IComplaintDetailAtView {
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvTaskContent)
    TextView mTvTaskContent;
    @BindView(R.id.tvDealState)
    TextView mTvDealState;
    @BindView(R.id.tvDealDate)
    TextView mTvDealDate;
    @BindView(R.id.tvDealResult)
    TextView mTvDealResult;
    @BindView(R.id.llState)
    LinearLayout mLlState;
    @BindView(R.id.llCannot)
    LinearLayout mLlCannot;
    @BindView(R.id.btnPause)
    Button mBtnPause;
    @BindView(R.id.btnComplete)
    Button mBtnComplete;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complain_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The task is shown before showBtn, so the buttons are chosen after the detail fields have
        // been filled.
        mPresenter.setTask();
        mPresenter.showBtn();

        // Tapping complete only opens the dialog; no save happens until saveComplaint is called.
        mBtnComplete.setOnClickListener(v -> mPresenter.showComplaintDealDialogFragment());
    }

    /**
     * This adds no checks and passes state and content straight through to the presenter.
     */
    public void saveComplaint(String state, String content) {
        mPresenter.saveComplaint(state, content);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected ComplaintDetailAtPresenter createPresenter() {
        return new ComplaintDetailAtPresenter(this);
    }

    /**
     * These getters return null before binding or after unbind, so the presenter must use them
     * only while the screen is bound.
     */
    @Override
    public TextView getTvDate() {
        return mTvDate;
    }

    @Override
    public TextView getTvStatus() {
        return mTvStatus;
    }

    @Override
    public TextView getTvName() {
        return mTvName;
    }

    @Override
    public TextView getTvAddress() {
        return mTvAddress;
    }

    @Override
    public TextView getTvTaskContent() {
        return mTvTaskContent;
    }

    @Override
    public TextView getTvDealState() {
        return mTvDealState;
    }

    @Override
    public TextView getTvDealDate() {
        return mTvDealDate;
    }

    @Override
    public TextView getTvDealResult() {
        return mTvDealResult;
    }

    @Override
    public LinearLayout getLlState() {
        return mLlState;
    }

    @Override
    public LinearLayout getLlCannot() {
        return mLlCannot;
    }

    @Override
    public Button getBtnPause() {
        return mBtnPause;
    }

    @Override
    public Button getBtnComplete() {
        return mBtnComplete;
    }
}
