/*
 * Finds MenuDetailActivity's image and three text views and assigns them to its fields. unbind
 * sets those fields to null and fails if called twice.
 */
package com.lordaria.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * Binds MenuDetailActivity's image and texts; unbind sets them back to null.
 */
public class MenuDetailActivity_ViewBinding implements Unbinder {
  private MenuDetailActivity target;

  /**
   * Uses the window's decor view, so the content view must be set before binding.
   */
  public MenuDetailActivity_ViewBinding(MenuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuDetailActivity_ViewBinding(MenuDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuDetailActivity target = this.target;
    // Guards against a repeated unbind; target is nulled first so the next call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these views.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvDescription = null;
  }
}
