package com.lordaria.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * ButterKnife binding for DefaultPageContentFragment. It looks up the five annotated views in the
 * inflated layout; a missing id or a wrong type throws at once. unbind clears the fields for a
 * single use, and a second call throws.
 */
public class DefaultPageContentFragment_ViewBinding implements Unbinder {
  private DefaultPageContentFragment target;

  @UiThread
  public DefaultPageContentFragment_ViewBinding(DefaultPageContentFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all five ids with matching view types.
    target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vpSlider, "field 'vpSlider'", ViewPager.class);
    target.rvCampaign = Utils.findRequiredViewAsType(source, R.id.rvCampaign, "field 'rvCampaign'", RecyclerView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuTitle, "field 'tvMenuTitle'", TextView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultPageContentFragment target = this.target;
    // A cleared target means the bindings were already released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSlider = null;
    target.rvCampaign = null;
    target.rvMenu = null;
    target.tvMenuTitle = null;
    target.flMain = null;
  }
}
