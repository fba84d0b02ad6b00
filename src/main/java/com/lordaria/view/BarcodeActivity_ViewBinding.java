package com.lordaria.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * ButterKnife binding for BarcodeActivity. It finds ivBarcode and tvClose in the given root view,
 * and a missing view or a wrong type fails at once through Utils. It wires a debounced click on
 * tvClose to onViewClickedClose. unbind clears the fields and the listener; a second call throws.
 */
public class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  private View viewTvClose;

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClickedClose'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    viewTvClose = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls onViewClickedClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeActivity target = this.target;
    // Bindings can be released once; the cleared target marks that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarcode = null;
    target.tvClose = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
