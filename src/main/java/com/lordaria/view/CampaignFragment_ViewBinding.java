/*
 * Finds rvCampaign in the fragment's inflated view and assigns it to the fragment. unbind clears
 * that reference and may run only once.
 */
package com.lordaria.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaria.R;

/**
 * Binds the campaign list of the fragment's inflated layout; unbind sets it back to null.
 */
public class CampaignFragment_ViewBinding implements Unbinder {
  private CampaignFragment target;

  public CampaignFragment_ViewBinding(CampaignFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rvCampaign or it is not a RecyclerView; the string names the
    // field in that message.
    target.rvCampaign = Utils.findRequiredViewAsType(source, R.id.rvCampaign, "field 'rvCampaign'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CampaignFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCampaign = null;
  }
}
