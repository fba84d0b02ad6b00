/*
 * Connects RegisterActivity's form fields (name, password, phone, email, age), its since layout
 * and its register button to views by id. Register clicks go to a no-argument onViewClicked.
 * unbind nulls the seven bound fields, detaches the click listener, and may be called only once.
 */
package com.lordaria.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaria.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Retained so the listener can still be cleared in unbind after btnRegister has been nulled.
   */
  private View viewBtnRegister;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the layout holding these ids must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.linSince = Utils.findRequiredViewAsType(source, R.id.linSince, "field 'linSince'", LinearLayout.class);
    target.etFullname = Utils.findRequiredViewAsType(source, R.id.etFullname, "field 'etFullname'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // The button is looked up once and kept as a plain View for the listener, then cast for the
    // field. A missing id or wrong type raises an exception naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, unlike the prelogin binding.
        target.onViewClicked();
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linSince = null;
    target.etFullname = null;
    target.etPassword = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btnRegister = null;
    target.etAge = null;

    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
