/*
 * Stand-in for the ArcSeekBar library, which no registry here serves: a view that draws an arc
 * with the progress filled in against the maximum. Only the members that the app calls.
 */
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the library's ArcSeekBar, which the user can drag to change the progress, this stub
 * handles no touch events and only draws the arc.
 */
public class ArcSeekBar extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(24f);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);

        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);

        if (maxProgress > 0) {
            float part = Math.max(0, Math.min(progress, maxProgress)) / (float) maxProgress;
            paint.setColor(Color.rgb(0xE0, 0xA5, 0x26));
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * part, false, paint);
        }
    }
}
