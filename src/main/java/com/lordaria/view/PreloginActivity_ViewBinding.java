/*
 * Connects PreloginActivity's annotated fields to views in its layout and routes continue button
 * clicks to onViewClicked; unbind reverses this and may run only once.
 */
package com.lordaria.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lordaria.R;

public class PreloginActivity_ViewBinding implements Unbinder {
  private PreloginActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's button field
   * has been cleared.
   */
  private View viewBtnContinue;

  public PreloginActivity_ViewBinding(PreloginActivity target) {
    // Uses the activity window's decor view as the root in which the bound ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public PreloginActivity_ViewBinding(final PreloginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or has another type.
    target.linSince = Utils.findRequiredViewAsType(source, R.id.linSince, "field 'linSince'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    viewBtnContinue = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; the clicked view is
    // passed through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    PreloginActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linSince = null;
    target.btnContinue = null;
    target.spinner = null;

    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
