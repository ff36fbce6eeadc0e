/*
 * Draws a percentage ring. animateProgress drives progress from 0 up to the target through a
 * ValueAnimator, and each animation step invalidates the view. onDraw then paints a full grey
 * track and a green arc over it.
 */
package com.solroto.clean.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring showing a percentage; animateProgress runs it from 0 to the given value. */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percent as last set by the animator; onDraw turns it into degrees.
     */
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
    }

    public int getProgress() {
        return progress;
    }

    public void animateProgress(int percent, int ms) {
        ValueAnimator animator = ValueAnimator.ofInt(0, percent);
        animator.setDuration(ms);
        animator.addUpdateListener(animation -> {
            // ofInt yields boxed Integer values, so the cast unboxes to the current step.
            progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Told of each step of the ring's progress. */
    public interface OnProgressListener {
        void onProgress(int progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by 12 pixels on each side, matching the stroke width, so the stroke is not clipped
        // at the view edges.
        oval.set(12f, 12f, getWidth() - 12f, getHeight() - 12f);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF02D086);
        // A start angle of -90 is 12 o'clock, and each percent is 3.6 degrees: progress 25 sweeps
        // 90 degrees, ending at 3 o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
