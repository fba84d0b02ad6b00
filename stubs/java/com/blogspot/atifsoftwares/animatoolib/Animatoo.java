/*
 * Stand-in for the Animatoo library, which no registry here serves: sets the transition of the
 * activity that is opening or closing. Only the member that the app calls.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    /**
     * The next screen comes down from the top while the closing one slides out at the bottom.
     */
    public static void animateSlideDown(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.animate_slide_down_enter, R.anim.animate_slide_down_exit);
    }
}
