/*
 * Shows a login form with account and password fields and buttons for login, registration and
 * password recovery, wired through ButterKnife in onCreate.
 */
package com.syvafen.information;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentalor.util.Toaster;

public class LoginActivity extends Activity {

    @Bind(R.id.account_input)
    EditText accountInput;

    @Bind(R.id.password_input)
    EditText passwordInput;

    @Bind(R.id.login_btn)
    Button loginBtn;

    @Bind(R.id.register_btn)
    TextView registerBtn;

    @Bind(R.id.forget_password_btn)
    TextView forgetPasswordBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView, because the binder looks the views up in the content
        // view.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.login_btn)
    void onClickLogin() {
        // Both values are read as plain text each time the button is clicked.
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        // A blank account or password is rejected with a toast; either one being empty is enough.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toaster.show(this, "账号或密码不能为空");
        }
    }

    @OnClick(R.id.register_btn)
    void onClickRegister() {

    }

    @OnClick(R.id.forget_password_btn)
    void onClickForgetPassword() {

    }

}
