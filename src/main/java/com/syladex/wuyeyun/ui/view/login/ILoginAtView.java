/*
 * Exposes two text fields, three text views and one button, letting callers read what is typed and
 * reach each control.
 */
package com.syladex.wuyeyun.ui.view.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public interface ILoginAtView {

    EditText getEtUsername();

    EditText getEtPassword();

    TextView getTvRememberPwd();

    TextView getTvChangeIp();

    TextView getTvChangeAccount();

    Button getBtnLogin();
}
