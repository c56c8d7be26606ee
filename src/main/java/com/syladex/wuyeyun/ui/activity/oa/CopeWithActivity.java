/*
 * Hosts an entry form of text fields (project name, content, supplier, accounts, opening bank),
 * four pairs of lower and upper amount fields each beside a switch view, two name views and one
 * button, and hands all behavior to a CopeWithAtPresenter. createPresenter passes this activity to
 * the presenter as its view, and the presenter then reaches each bound widget through the
 * ICopeWithAtView getters. initData has the presenter set the bar. initListener routes every click
 * to a presenter call and gives each lower/upper amount pair to onTextChanged.
 * CopeWithActivity_ViewBinding fills the widget fields and nulls them again on unbind, so the
 * getters return null after that point.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.oa.CopeWithAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.ICopeWithAtView;

public class CopeWithActivity extends BaseActivity<ICopeWithAtView, CopeWithAtPresenter> implements ICopeWithAtView {


    /**
     * These fields are package-private rather than private because CopeWithActivity_ViewBinding
     * assigns them directly from the same package, and each id must be present in the inflated
     * layout or binding fails.
     */
    @BindView(R.id.etProjectName)
    EditText mEtProjectName;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.etUpperAmount)
    EditText mEtUpperAmount;
    @BindView(R.id.tvSwitch)
    TextView mTvSwitch;
    @BindView(R.id.etLowerAmount)
    EditText mEtLowerAmount;
    @BindView(R.id.etUpperPayedAmount)
    EditText mEtUpperPayedAmount;
    @BindView(R.id.tvPayedSwitch)
    TextView mTvPayedSwitch;
    @BindView(R.id.etLowerPayedAmount)
    EditText mEtLowerPayedAmount;
    @BindView(R.id.etSupplier)
    EditText mEtSupplier;
    @BindView(R.id.etAccounts)
    EditText mEtAccounts;
    @BindView(R.id.etOpeningBank)
    EditText mEtOpeningBank;
    @BindView(R.id.etUpperApplyAmount)
    EditText mEtUpperApplyAmount;
    @BindView(R.id.tvApplySwitch)
    TextView mTvApplySwitch;
    @BindView(R.id.etLowerApplyAmount)
    EditText mEtLowerApplyAmount;
    @BindView(R.id.etUpperRatifyAmount)
    EditText mEtUpperRatifyAmount;
    @BindView(R.id.tvRatifySwitch)
    TextView mTvRatifySwitch;
    @BindView(R.id.etLowerRatifyAmount)
    EditText mEtLowerRatifyAmount;
    @BindView(R.id.tvAuditingName)
    TextView mTvAuditingName;
    @BindView(R.id.tvPersonnelName)
    TextView mTvPersonnelName;
    /**
     * A click on this button runs saveCopeWith, and it is the only view on this screen wired to
     * save.
     */
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cope_with;
    }

    @Override
    public void initData() {
        // The super call comes first, then setBar, and mPresenter is dereferenced without a null
        // check, so it must already exist when this runs.
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
           // Each handler below only forwards to the presenter, and the activity holds no state
           // beyond the bound views.
           mBtnLogin.setOnClickListener(view -> mPresenter.saveCopeWith());
        // Each switch converts its own lower amount into the upper field beside it.
        mTvSwitch.setOnClickListener(view -> mPresenter.SwitchNumToUpper(getEtLowerAmount(), getEtUpperAmount()));
        mTvPayedSwitch.setOnClickListener(view -> mPresenter.SwitchNumToUpper(getEtLowerPayedAmount(), getEtUpperPayedAmount()));
        mTvApplySwitch.setOnClickListener(view -> mPresenter.SwitchNumToUpper(getEtLowerApplyAmount(), getEtUpperApplyAmount()));
        mTvRatifySwitch.setOnClickListener(view -> mPresenter.SwitchNumToUpper(getEtLowerRatifyAmount(), getEtUpperRatifyAmount()));
        // Tapping either name view passes control to the presenter through showAuditing or
        // showPersonnel.
        mTvAuditingName.setOnClickListener(view -> mPresenter.showAuditing());
        mTvPersonnelName.setOnClickListener(view -> mPresenter.showPersonnel());
        // onTextChanged is called once per amount pair during setup, not on each edit, and with
        // the same lower-then-upper argument order the switch handlers use, so any behavior it
        // attaches to the fields comes from the presenter.
        mPresenter.onTextChanged(getEtLowerAmount(),getEtUpperAmount());
        mPresenter.onTextChanged(getEtLowerPayedAmount(),getEtUpperPayedAmount());
        mPresenter.onTextChanged(getEtLowerApplyAmount(),getEtUpperApplyAmount());
        mPresenter.onTextChanged(getEtLowerRatifyAmount(),getEtUpperRatifyAmount());
    }

    @Override
    protected CopeWithAtPresenter createPresenter() {
        // Passes this activity as the view, which is how the presenter reaches the getters below.
        return new CopeWithAtPresenter(this);
    }
    /**
     * The getters return the widgets themselves, not their text, so the presenter can both read
     * and write them, and each one is null before binding and after unbind.
     */
    @Override
    public EditText getEtProjectName() {
        return mEtProjectName;
    }

    @Override
    public EditText getEtContent() {
        return mEtContent;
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
    public EditText getEtUpperPayedAmount() {
        return mEtUpperPayedAmount;
    }

    @Override
    public EditText getEtLowerPayedAmount() {
        return mEtLowerPayedAmount;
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
    public EditText getEtUpperApplyAmount() {
        return mEtUpperApplyAmount;
    }

    @Override
    public EditText getEtLowerApplyAmount() {
        return mEtLowerApplyAmount;
    }

    @Override
    public EditText getEtUpperRatifyAmount() {
        return mEtUpperRatifyAmount;
    }

    @Override
    public EditText getEtLowerRatifyAmount() {
        return mEtLowerRatifyAmount;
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
