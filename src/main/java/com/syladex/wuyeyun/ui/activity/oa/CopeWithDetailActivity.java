/*
 * Shows the same field layout as the entry form and offers reject and through buttons, with
 * CopeWithDetailAtPresenter doing the work. initData sets the bar and then calls getCopeWith, and
 * the presenter reaches the bound widgets through the ICopeWithDetailAtView getters. Only the two
 * bottom buttons get click handlers; the switch views are bound but have no listeners on this
 * screen. CopeWithDetailActivity_ViewBinding assigns the widget fields and nulls them on unbind.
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
import com.syladex.wuyeyun.ui.presenter.oa.CopeWithDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.oa.ICopeWithDetailAtView;

public class CopeWithDetailActivity extends BaseActivity<ICopeWithDetailAtView, CopeWithDetailAtPresenter> implements ICopeWithDetailAtView {


    /**
     * These use the same ids as the entry form but are looked up in activity_cope_with_detail, and
     * the binding class writes these package-private fields directly.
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
    /**
     * Exposed through getLlBottomBtn so the presenter can act on the container as a whole instead
     * of on each button.
     */
    @BindView(R.id.llBottomBtn)
    LinearLayout mLlBottomBtn;
    @BindView(R.id.btnReject)
    Button mBtnReject;
    @BindView(R.id.btnThrough)
    Button mBtnThrough;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cope_with_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // setBar runs before getCopeWith, and both depend on mPresenter having been created
        // through createPresenter.
        mPresenter.setBar();
        mPresenter.getCopeWith();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both buttons call the same showPersonnel and differ only in the string they pass: reject
        // sends "1" and through sends "0", so swapping the strings would swap what the presenter
        // does for each button.
        mBtnReject.setOnClickListener(view -> mPresenter.showPersonnel("1"));
        mBtnThrough.setOnClickListener(view -> mPresenter.showPersonnel("0"));
    }

    @Override
    protected CopeWithDetailAtPresenter createPresenter() {
        // Hands this activity to the presenter as its view.
        return new CopeWithDetailAtPresenter(this);
    }

    /**
     * The getters return the live widgets so the presenter can fill or read them, and all of them
     * return null before binding and after unbind.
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
