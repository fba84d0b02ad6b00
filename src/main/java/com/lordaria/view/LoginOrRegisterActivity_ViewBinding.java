/*
 * Finds LoginOrRegisterActivity's five views in its window and assigns them to its fields. Both
 * buttons' clicks go to onViewClicked through debouncing listeners. The button views are also kept
 * here so unbind can detach those listeners. unbind nulls the activity's fields and may run only
 * once.
 */
package com.lordaria.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * Binds LoginOrRegisterActivity's views and its two button clicks; unbind clears both.
 */
public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  /**
   * Held apart from target.btnLogin so unbind can still reach the view after it clears the field.
   */
  private View viewBtnLogin;

  private View viewBtnRegister;

  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click listener, and the error text names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // A debouncing listener ignores further clicks until the main looper runs again, so a double
    // tap sends a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so calling unbind again throws.
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;

    // Removing the listeners stops the views from reaching the activity after unbind.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
