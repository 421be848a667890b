/*
 * Binds LoginActivity's two input fields and three buttons from the inflated layout and attaches
 * the three click handlers. Each lookup fails with the quoted description when its id is missing,
 * and each view is cast to its field's declared type. Unbind clears all five fields but leaves the
 * click listeners on the views.
 */
package com.syvafen.information;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_input, "field 'accountInput'");
    target.accountInput = finder.castView(view, R.id.account_input, "field 'accountInput'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.password_input, "field 'passwordInput'");
    // The same view serves as both the field and the click source, so the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClickLogin'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClickRegister'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    // Register and forgot-password clicks are wired the same way, each calling its own handler on
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_btn, "field 'forgetPasswordBtn' and method 'onClickForgetPassword'");
    target.forgetPasswordBtn = finder.castView(view, R.id.forget_password_btn, "field 'forgetPasswordBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners still hold the target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.accountInput = null;
    target.passwordInput = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.forgetPasswordBtn = null;
  }
}
