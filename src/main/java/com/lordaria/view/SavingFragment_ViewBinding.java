/*
 * Assigns SavingFragment's five view fields from the fragment's inflated view by id and clears
 * them on unbind. No click handlers are attached, so nothing else needs releasing.
 */
package com.lordaria.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaria.R;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

public class SavingFragment_ViewBinding implements Unbinder {
  private SavingFragment target;

  /**
   * Takes the root view explicitly, since SavingFragment passes its own inflated view to
   * ButterKnife.bind; each id must exist there with the stated type or an exception is thrown.
   */
  public SavingFragment_ViewBinding(SavingFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvWonTitle = Utils.findRequiredViewAsType(source, R.id.tvWonTitle, "field 'tvWonTitle'", TextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tvWon, "field 'tvWon'", TextView.class);
    target.arcBar = Utils.findRequiredViewAsType(source, R.id.arcBar, "field 'arcBar'", ArcSeekBar.class);
  }

  @Override
  public void unbind() {
    SavingFragment target = this.target;
    // Throws on a repeated call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRate = null;
    target.tvWonTitle = null;
    target.tvWon = null;
    target.arcBar = null;
  }
}
