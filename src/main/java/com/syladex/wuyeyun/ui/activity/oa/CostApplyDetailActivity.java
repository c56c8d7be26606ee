/*
 * Shows a cost application in the same fields as the entry form, plus a bottom bar that holds
 * mBtnReject and mBtnThrough. initData calls setBar and then asks the presenter to load the record
 * with getCostApply. The presenter reaches the widgets through the ICostApplyDetailAtView getters.
 * Both decision buttons call the same presenter method and differ only in the flag they pass.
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
import com.syladex.wuyeyun.ui.presenter.oa.CostApplyDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.ICostApplyDetailAtView;

/**
 *
 * 零星报账
 *
 */
public class CostApplyDetailActivity extends BaseActivity<ICostApplyDetailAtView, CostApplyDetailAtPresenter> implements ICostApplyDetailAtView {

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
    /**
     * The container for the two decision buttons; it is exposed through getLlBottomBtn so the
     * presenter can reach it as one view.
     */
    @BindView(R.id.llBottomBtn)
    LinearLayout mLlBottomBtn;
    @BindView(R.id.btnReject)
    Button mBtnReject;
    @BindView(R.id.btnThrough)
    Button mBtnThrough;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cost_apply_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // Runs after setBar, so the bar is configured before getCostApply is called.
        mPresenter.getCostApply();
    }

    @Override
    public void initListener() {
        super.initListener();
        // mBtnReject passes "1" and mBtnThrough passes "0" to the shared showPersonnel call; that
        // string is the only thing that tells the two actions apart.
        mBtnReject.setOnClickListener(v -> mPresenter.showPersonnel("1"));
        mBtnThrough.setOnClickListener(v -> mPresenter.showPersonnel("0"));

    }

    @Override
    protected CostApplyDetailAtPresenter createPresenter() {
        // Gives the presenter this activity as its ICostApplyDetailAtView.
        return new CostApplyDetailAtPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles no request codes; every result is left to the base class.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * -------------------------------------------------------------------------------------------*
     * ---------------------------------------接口实现方法---------------------------------------*
     * -------------------------------------------------------------------------------------------*
     **/
    @Override
    public EditText getEtProjectName() {
        // Each getter returns the live bound widget, so the presenter reads or fills it directly;
        // after unbind these return null.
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

}
