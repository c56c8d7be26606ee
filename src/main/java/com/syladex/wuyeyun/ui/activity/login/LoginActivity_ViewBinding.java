/*
 * Binds LoginActivity's six input and action views (two EditTexts, three TextViews and the login
 * Button) after the base binder has run, and nulls them on unbind. All six are required, so a
 * layout that lacks any of these ids or holds a different view type fails at bind time.
 */
package com.syladex.wuyeyun.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    target.mTvRememberPwd = Utils.findRequiredViewAsType(source, R.id.tvRememberPwd, "field 'mTvRememberPwd'", TextView.class);
    target.mTvChangeIp = Utils.findRequiredViewAsType(source, R.id.tvChangeIp, "field 'mTvChangeIp'", TextView.class);
    target.mTvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tvChangeAccount, "field 'mTvChangeAccount'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mTvRememberPwd = null;
    target.mTvChangeIp = null;
    target.mTvChangeAccount = null;
    target.mBtnLogin = null;

    // The base binder clears its fields last.
    super.unbind();
  }
}
