/*
 * Entry form for a cost application. The activity binds the form widgets, sends every tap to
 * CostApplyAtPresenter, and exposes the widgets to that presenter through the ICostApplyAtView
 * getters. initData calls setBar once at startup, and initListener wires five click handlers plus
 * a text watcher on mEtLowerAmount. The widget fields are filled by CostApplyActivity_ViewBinding,
 * so they are null until that binder runs and null again after its unbind.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.oa.CostApplyAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.ICostApplyAtView;

public class CostApplyActivity extends BaseActivity<ICostApplyAtView, CostApplyAtPresenter> implements ICostApplyAtView {

    @BindView(R.id.etProjectName)
    EditText mEtProjectName;
    @BindView(R.id.etUse)
    EditText mEtUse;
    @BindView(R.id.tvLoanType)
    TextView mTvLoanType;
    @BindView(R.id.etUpperAmount)
    EditText mEtUpperAmount;
    @BindView(R.id.tvSwitch)
    TextView mTvSwitch;
    @BindView(R.id.etLowerAmount)
    EditText mEtLowerAmount;
    @BindView(R.id.etSupplier)
    EditText mEtSupplier;
    @BindView(R.id.etAccounts)
    EditText mEtAccounts;
    @BindView(R.id.etOpeningBank)
    EditText mEtOpeningBank;
    @BindView(R.id.etExplain)
    EditText mEtExplain;
    @BindView(R.id.tvAuditingName)
    TextView mTvAuditingName;
    @BindView(R.id.tvPersonnelName)
    TextView mTvPersonnelName;
    /**
     * Despite its id, mBtnLogin is the submit control on this screen: its click calls
     * saveCostApply.
     */
    @BindView(R.id.btnLogin)
    Button mBtnLogin;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cost_apply;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity checks nothing before submitting; any checking of the entered values
        // happens inside saveCostApply.
        mBtnLogin.setOnClickListener(v -> mPresenter.saveCostApply());
        mTvLoanType.setOnClickListener(v -> mPresenter.showLoanTypeDialog());
        // SwitchNumToUpper has two triggers: tapping mTvSwitch runs it on demand, and the watcher
        // below runs it on every edit of mEtLowerAmount.
        mTvSwitch.setOnClickListener(v -> mPresenter.SwitchNumToUpper());
        mTvAuditingName.setOnClickListener(v -> mPresenter.showAuditing());
        mTvPersonnelName.setOnClickListener(v -> mPresenter.showPersonnel());

        mEtLowerAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires on each character change, deletions included, so the conversion runs
                // repeatedly while the user types; entering "12" runs it once with "1" in the
                // field and again with "12".
                mPresenter.SwitchNumToUpper();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected CostApplyAtPresenter createPresenter() {
        // Passes this activity to the presenter as its ICostApplyAtView, which is how the
        // presenter reaches the getters below.
        return new CostApplyAtPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here, so every result is left to the base class.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * -------------------------------------------------------------------------------------------*
     * ---------------------------------------接口实现方法---------------------------------------*
     * -------------------------------------------------------------------------------------------*
     **/
    @Override
    public EditText getEtProjectName() {
        // Each getter returns the bound widget itself rather than its text, so the presenter reads
        // and writes the live view; after unbind these return null.
        return mEtProjectName;
    }

    @Override
    public EditText getEtUse() {
        return mEtUse;
    }

    @Override
    public TextView getTvLoanType() {
        return mTvLoanType;
    }

    @Override
    public EditText getEtUpperAmount() {
        return mEtUpperAmount;
    }

    @Override
    public EditText getEtLowerAmount() {
        return mEtLowerAmount;
    }

    @Override
    public EditText getEtSupplier() {
        return mEtSupplier;
    }

    @Override
    public EditText getEtAccounts() {
        return mEtAccounts;
    }

    @Override
    public EditText getEtOpeningBank() {
        return mEtOpeningBank;
    }

    @Override
    public EditText getEtExplain() {
        return mEtExplain;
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
}
