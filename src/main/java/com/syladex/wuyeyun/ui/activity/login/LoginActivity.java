/*
 * Runs the login screen: username and password fields, a remember-password toggle, a switch for
 * the server address and a route to the saved-account list. LoginAtPresenter holds all the login
 * logic. The activity binds the views, hands them out through the getters, forwards each click and
 * every activity result to the presenter, and releases it on destroy.
 */
package com.syladex.wuyeyun.ui.activity.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.login.LoginAtPresenter;
import com.syladex.wuyeyun.ui.view.login.ILoginAtView;
import com.syladex.wuyeyun.utils.DrawableUtils;

/**
 * 登录(启动页): 账号密码登录, 记住密码, 切换物业公司, 切换账号/离线模式
 */
public class LoginActivity extends BaseActivity<ILoginAtView, LoginAtPresenter> implements ILoginAtView {

    @BindView(R.id.etUsername)
    EditText mEtUsername;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.tvRememberPwd)
    TextView mTvRememberPwd;
    @BindView(R.id.tvChangeIp)
    TextView mTvChangeIp;
    @BindView(R.id.tvChangeAccount)
    TextView mTvChangeAccount;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        super.initData();
        // 默认记住密码, 与 presenter 的初始状态一致
        mTvRememberPwd.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.ic_select_press, 1), null, null, null);
        // offlineMode always runs before autoLogon, each time this screen starts.
        mPresenter.offlineMode();
        mPresenter.autoLogon();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each control only delegates to the presenter; the activity keeps no login state of its
        // own.
        mBtnLogin.setOnClickListener(v -> mPresenter.login());
        mTvRememberPwd.setOnClickListener(v -> mPresenter.rememberPwd());
        mTvChangeIp.setOnClickListener(v -> mPresenter.getIP());
        mTvChangeAccount.setOnClickListener(v -> mPresenter.toChangeAccountActivity());
    }

    @Override
    protected LoginAtPresenter createPresenter() {
        return new LoginAtPresenter(this);
    }

    @Override
    public EditText getEtUsername() {
        return mEtUsername;
    }

    @Override
    public EditText getEtPassword() {
        return mEtPassword;
    }

    @Override
    public TextView getTvRememberPwd() {
        return mTvRememberPwd;
    }

    @Override
    public TextView getTvChangeIp() {
        return mTvChangeIp;
    }

    @Override
    public TextView getTvChangeAccount() {
        return mTvChangeAccount;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择小区(10012)、切换账号(10022)、离线账号(10023)的结果由 presenter 处理
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base activity tears down.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
