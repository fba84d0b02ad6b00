/*
 * Puts the same debounced click listener, which calls onViewClicked, on MainActivity's four
 * navigation views. It keeps those views in an array so unbind can remove every listener. No
 * fields of the activity are assigned.
 */
package com.lordaria.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * Binds the four navigation clicks of MainActivity to onViewClicked; unbind removes them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View[] views;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The loop pairs views[i] with ids[i]; the order has no other meaning.
    int[] ids = {R.id.tvHome, R.id.tvCampaign, R.id.tvSaving, R.id.tvQr};
    views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws if any of the four ids is missing from the layout.
      views[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : views)
      view.setOnClickListener(null);
    views = null;
  }
}
