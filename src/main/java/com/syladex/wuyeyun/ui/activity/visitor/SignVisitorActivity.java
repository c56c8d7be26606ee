/*
 * Shows the visitor sign-in form as a passive view for SignVisitorAtPresenter. ButterKnife fills
 * the annotated fields, and the getters below hand those widgets to the presenter, which reads and
 * writes the form itself. The confirm button, certificate-type field and house field each forward
 * a click to one presenter method. Activity results are passed straight to the presenter.
 */
package com.syladex.wuyeyun.ui.activity.visitor;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.visitor.SignVisitorAtPresenter;
import com.syladex.wuyeyun.ui.view.visitor.ISignVisitorAtView;

/**
 * description 访客签阅
 */
public class SignVisitorActivity extends BaseActivity<ISignVisitorAtView, SignVisitorAtPresenter> implements ISignVisitorAtView {
    /**离开时间*/
    @BindView(R.id.tvLeavedateTip)
    TextView mTvLeavedateTip;
    /**
     * Row that holds the leave-time display; the presenter reaches it through getLlLeavedate.
     */
    @BindView(R.id.llLeavedate)
    LinearLayout mLlLeavedate;
    @BindView(R.id.tvLeavedate)
    TextView mTvLeavedate;
    /**访客姓名*/
    @BindView(R.id.etVisitorName)
    EditText mEtVisitorName;
    /**访客联系电话*/
    @BindView(R.id.etVisitorPhone)
    EditText mEtVisitorPhone;
    /**证件类型*/
    @BindView(R.id.tvCertificateType)
    TextView mTvCertificateType;
    /**证件号码*/
    @BindView(R.id.etCertificateNo)
    EditText mEtCertificateNo;
    /**来访事由*/
    @BindView(R.id.etCause)
    EditText mEtCause;
    /**来访房号*/
    @BindView(R.id.tvHouse)
    TextView mTvHouse;
    /**接待人*/
    @BindView(R.id.etMaster)
    EditText mEtMaster;
    /**接待人电话*/
    @BindView(R.id.etMasterPhone)
    EditText mEtMasterPhone;
    /**备注*/
    @BindView(R.id.etRemarks)
    EditText mEtRemarks;
    /**确认签阅*/
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        // VisitorDetailActivity returns this same layout, so the view ids bound here must stay
        // valid for both screens.
        return R.layout.activity_sign_visitor;
    }

    @Override
    public void initData() {
        super.initData();
        // Title-bar setup runs in the presenter, after the base class has done its own
        // initialisation.
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        // The base listeners are registered first; the three handlers below only call into the
        // presenter and hold no logic of their own.
        super.initListener();
        //确认签阅
        mBtnLogin.setOnClickListener(v -> mPresenter.btnLogin());
        //证件类型
        mTvCertificateType.setOnClickListener(v -> mPresenter.getCertificatetype());
        //选择房号
        mTvHouse.setOnClickListener(v -> mPresenter.selectArea());
    }

    @Override
    protected SignVisitorAtPresenter createPresenter() {
        // The presenter receives this activity as its view, which is how it reaches the form
        // through the getters.
        return new SignVisitorAtPresenter(this);
    }

    @Override
    public TextView getTvLeavedateTip() {
        // Each getter returns its bound field as it is, so after unbind it returns null.
        return mTvLeavedateTip;
    }

    @Override
    public LinearLayout getLlLeavedate() {
        return mLlLeavedate;
    }

    @Override
    public TextView getTvLeavedate() {
        return mTvLeavedate;
    }

    @Override
    public EditText getEtVisitorName() {
        return mEtVisitorName;
    }

    @Override
    public EditText getEtVisitorPhone() {
        return mEtVisitorPhone;
    }

    @Override
    public TextView getTvCertificateType() {
        return mTvCertificateType;
    }

    @Override
    public EditText getEtCertificateNo() {
        return mEtCertificateNo;
    }

    @Override
    public EditText getEtCause() {
        return mEtCause;
    }

    @Override
    public TextView getTvHouse() {
        return mTvHouse;
    }

    @Override
    public EditText getEtMaster() {
        return mEtMaster;
    }

    @Override
    public EditText getEtMasterPhone() {
        return mEtMasterPhone;
    }

    @Override
    public EditText getEtRemarks() {
        return mEtRemarks;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. Every result then goes to the presenter,
        // including cancelled ones, because resultCode is not checked here.
        super.onActivityResult(requestCode, resultCode, data);
        //将返回值交给 presenter 处理
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
