/*
 * Callback that reports a clicked view together with its adapter position.
 */
package com.lordaria.adapter;

import android.view.View;

public interface CustomItemClickListener {
    void onClick(View view, int position);
}
