/*
 * Collects a form with post, education, three dates, a total, a change type, a reason, an
 * explanation and two name pickers. The activity only binds views and wires clicks; each tap is
 * forwarded to ChangeFormalAtPresenter, which works on the form through the IChangeFormalAtView
 * getters. The button bound to btnLogin submits the form through saveChangeFormal.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.oa.ChangeFormalAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.IChangeFormalAtView;

public class ChangeFormalActivity extends BaseActivity<IChangeFormalAtView, ChangeFormalAtPresenter> implements IChangeFormalAtView {

    /**
     * Fields are assigned directly by ChangeFormalActivity_ViewBinding from the ids in their
     * annotations, so they must stay non-private.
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
    @BindView(R.id.tvAuditingName)
    TextView mTvAuditingName;
    @BindView(R.id.tvPersonnelName)
    TextView mTvPersonnelName;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_formal;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Submission goes through the presenter, which reads the form through the getters below.
        mBtnLogin.setOnClickListener(view -> {
            mPresenter.saveChangeFormal();
        });
        mTvEntryDate.setOnClickListener(view -> {
            // Each of the three date fields passes its own TextView to getCurrentDateTime, always
            // with false as the second argument, so the presenter receives the exact view that was
            // tapped.
            mPresenter.getCurrentDateTime(getTvEntryDate(), false);
        });
        mTvTrialStartDate.setOnClickListener(view -> {
            mPresenter.getCurrentDateTime(getTvTrialStartDate(), false);
        });
        mTvTrialEndDate.setOnClickListener(view -> {
            mPresenter.getCurrentDateTime(getTvTrialEndDate(), false);
        });
        mTvChangeType.setOnClickListener(view -> {
            // Change type, auditing name and personnel name are TextViews that hand off to
            // presenter show methods on tap instead of taking typed input.
            mPresenter.showChangeType();
        });
        mTvAuditingName.setOnClickListener(view -> {
            mPresenter.showAuditing();
        });
        mTvPersonnelName.setOnClickListener(view -> {
            mPresenter.showPersonnel();
        });
    }

    @Override
    protected ChangeFormalAtPresenter createPresenter() {
        return new ChangeFormalAtPresenter(this);
    }

    /**
     * Getters return the views bound above; they are null before binding and after unbind.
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
    public TextView getTvAuditingName() {
        return mTvAuditingName;
    }

    @Override
    public TextView getTvPersonnelName() {
        return mTvPersonnelName;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
