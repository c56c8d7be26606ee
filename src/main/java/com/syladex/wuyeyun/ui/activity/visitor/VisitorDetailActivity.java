/*
 * Shows the visitor form and delegates its behaviour to VisitorDetailAtPresenter. It inflates the
 * same layout and binds the same widgets as the sign-in screen. The getters give the presenter
 * direct access to every field. Clicks on confirm, certificate type and house, as well as activity
 * results, are all forwarded to the presenter.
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
import com.syladex.wuyeyun.ui.presenter.visitor.VisitorDetailAtPresenter;
import com.syladex.wuyeyun.ui.view.visitor.IVisitorDetailAtView;

/**
 * description 访客签阅
 */
public class VisitorDetailActivity extends BaseActivity<IVisitorDetailAtView, VisitorDetailAtPresenter> implements IVisitorDetailAtView {
    /**离开时间*/
    @BindView(R.id.tvLeavedateTip)
    TextView mTvLeavedateTip;
    /**
     * Container for the leave-time row, handed to the presenter through getLlLeavedate.
     */
    @BindView(R.id.llLeavedate)
    LinearLayout mLlLeavedate;
    /**
     * Text that shows the leave time; the presenter gets it through getTvLeavedate.
     */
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
        // This is the same layout SignVisitorActivity uses, so its ids must match the fields bound
        // here.
        return R.layout.activity_sign_visitor;
    }

    @Override
    public void initData() {
        super.initData();
        // Title-bar setup is left to the presenter, after the base initialisation.
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        // The base listeners stay in place; each handler added below calls one presenter method.
        super.initListener();
        //确认签阅
        mBtnLogin.setOnClickListener(v -> mPresenter.btnLogin());
        //证件类型
        mTvCertificateType.setOnClickListener(v -> mPresenter.getCertificatetype());
        //选择房号
        mTvHouse.setOnClickListener(v -> mPresenter.selectArea());
    }

    @Override
    protected VisitorDetailAtPresenter createPresenter() {
        // The presenter is given this activity as its view and works on the form through the
        // getters.
        return new VisitorDetailAtPresenter(this);
    }

    @Override
    public TextView getTvLeavedateTip() {
        // The getters return their bound fields directly, so they return null once the bindings
        // are cleared.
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
        // The result goes to the presenter unfiltered, after the base class has handled it;
        // resultCode and requestCode are left for the presenter to check.
        super.onActivityResult(requestCode, resultCode, data);
        //将返回值交给 presenter 处理
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
