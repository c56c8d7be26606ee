/*
 * A form for recording a goods release. The presenter reads the name, phone, house, goods, time
 * and remark boxes through the getters. It handles the submit button and receives every activity
 * result forwarded from here. ButterKnife fills the bound fields before the presenter uses them.
 * initData sets up the title bar, and initListener routes button clicks to the presenter.
 */
package com.syladex.wuyeyun.ui.activity.goodstraffic;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.goodstraffic.SignGoodsTrafficAtPresenter;
import com.syladex.wuyeyun.ui.view.goodstraffic.ISignGoodsTrafficAtView;
import com.syladex.wuyeyun.widget.InputSelectBoxView;

public class SignGoodsReleaseActivity extends BaseActivity<ISignGoodsTrafficAtView, SignGoodsTrafficAtPresenter>
        implements ISignGoodsTrafficAtView {

    /**
     * The button with id btnLogin is this form's submit button. Its clicks go to the presenter's
     * btnLogin method.
     */
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    /**
     * Each InputSelectBoxView holds one form field. The presenter reads them only through the
     * matching getter.
     */
    @BindView(R.id.isbReleaseRealname)
    InputSelectBoxView mRealname;
    @BindView(R.id.isbReleasePhone)
    InputSelectBoxView mPhone;
    @BindView(R.id.isbReleaseHouse)
    InputSelectBoxView mHouse;
    @BindView(R.id.isbReleaseGoods)
    InputSelectBoxView mGoods;
    @BindView(R.id.isbReleaseTime)
    InputSelectBoxView mTime;
    @BindView(R.id.isbReleaseRemark)
    InputSelectBoxView mRemark;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_goods_release;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnLogin.setOnClickListener(v -> {
            // Submission logic, including any reading of the boxes, is left to the presenter.
            mPresenter.btnLogin();
        });
    }

    @Override
    protected SignGoodsTrafficAtPresenter createPresenter() {
        return new SignGoodsTrafficAtPresenter(this);
    }

    @Override
    public InputSelectBoxView getRealname() {
        return mRealname;
    }

    @Override
    public InputSelectBoxView getPhone() {
        return mPhone;
    }

    @Override
    public InputSelectBoxView getHouse() {
        return mHouse;
    }

    @Override
    public InputSelectBoxView getGoods() {
        return mGoods;
    }

    @Override
    public InputSelectBoxView getTime() {
        return mTime;
    }

    @Override
    public InputSelectBoxView getRemark() {
        return mRemark;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after the base handling, whatever its request code, so the
        // presenter must check the codes itself.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
