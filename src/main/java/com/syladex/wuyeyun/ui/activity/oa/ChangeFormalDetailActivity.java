/*
 * Shows an existing record in nine of the same form fields as ChangeFormalActivity: on start the
 * presenter sets the bar and loads the record with getChangeFormal, then works on the views
 * through the IChangeFormalDetailAtView getters. A bottom row holds reject and through buttons,
 * both routed to the presenter's showPersonnel with different string codes. The row's container is
 * also exposed to the presenter as one view.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.oa.ChangeFormalDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.IChangeFormalDetailAtView;

public class ChangeFormalDetailActivity extends BaseActivity<IChangeFormalDetailAtView, ChangeFormalDetailAtPresenter> implements IChangeFormalDetailAtView {

    /**
     * Fields are assigned directly by ChangeFormalDetailActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.etPost)
    EditText mEtPost;
    @BindView(R.id.etEducation)
    EditText mEtEducation;
    @BindView(R.id.tvEntryDate)
    TextView mTvEntryDate;
    @BindView(R.id.tvTrialStartDate)
    TextView mTvTrialStartDate;
    @BindView(R.id.tvTrialEndDate)
    TextView mTvTrialEndDate;
    @BindView(R.id.etTotal)
    EditText mEtTotal;
    @BindView(R.id.tvChangeType)
    TextView mTvChangeType;
    @BindView(R.id.etChangeReason)
    EditText mEtChangeReason;
    @BindView(R.id.etChangEexplain)
    EditText mEtChangEexplain;
    /**
     * Container of the reject and through buttons, handed to the presenter whole through
     * getLlBottomBtn.
     */
    @BindView(R.id.llBottomBtn)
    LinearLayout mLlBottomBtn;
    @BindView(R.id.btnReject)
    Button mBtnReject;
    @BindView(R.id.btnThrough)
    Button mBtnThrough;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_formal_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // Loading starts in initData, so the form is filled without any user action.
        mPresenter.getChangeFormal();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnReject.setOnClickListener(view -> {
            // Reject passes "1" and through passes "0"; both reach the same showPersonnel, which
            // has only this code to tell the two apart.
            mPresenter.showPersonnel("1");
        });
        mBtnThrough.setOnClickListener(view -> {
            mPresenter.showPersonnel("0");
        });
    }

    @Override
    protected ChangeFormalDetailAtPresenter createPresenter() {
        return new ChangeFormalDetailAtPresenter(this);
    }

    /**
     * These form fields use the same ids and view types as ChangeFormalActivity's.
     */
    @Override
    public EditText getEtPost() {
        return mEtPost;
    }

    @Override
    public EditText getEtEducation() {
        return mEtEducation;
    }

    @Override
    public TextView getTvEntryDate() {
        return mTvEntryDate;
    }

    @Override
    public TextView getTvTrialStartDate() {
        return mTvTrialStartDate;
    }

    @Override
    public TextView getTvTrialEndDate() {
        return mTvTrialEndDate;
    }

    @Override
    public EditText getEtTotal() {
        return mEtTotal;
    }

    @Override
    public TextView getTvChangeType() {
        return mTvChangeType;
    }

    @Override
    public EditText getEtChangeReason() {
        return mEtChangeReason;
    }

    @Override
    public EditText getEtChangEexplain() {
        return mEtChangEexplain;
    }

    @Override
    public LinearLayout getLlBottomBtn() {
        return mLlBottomBtn;
    }

    @Override
    public Button getBtnReject() {
        return mBtnReject;
    }

    @Override
    public Button getBtnThrough() {
        return mBtnThrough;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
