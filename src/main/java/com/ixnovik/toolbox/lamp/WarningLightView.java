/*
 * Draws a two-band warning light whose top and bottom halves swap red and blue every 300 ms.
 * onSizeChanged splits the view into the two rectangles. Each draw paints them by flashPhase and
 * posts a single delayed swap that flips the phase and requests the next draw, keeping the
 * flashing going.
 */
package com.ixnovik.toolbox.lamp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public final class WarningLightView extends View {
    public final long flashIntervalMillis;
    public final int redColor;
    public final int blueColor;
    public final Paint paint;
    public boolean flashPhase;
    /** True while a swap is posted, so redraws for other reasons start no second chain. */
    private boolean swapPending;
    public final Rect topRect;
    public final Rect bottomRect;

    public WarningLightView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        flashIntervalMillis = 300L;
        redColor = Color.RED;
        blueColor = Color.BLUE;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        topRect = new Rect();
        bottomRect = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) return;

        // flashPhase false paints the top red and the bottom blue; true reverses them.
        paint.setColor(flashPhase ? blueColor : redColor);
        canvas.drawRect(topRect, paint);

        paint.setColor(flashPhase ? redColor : blueColor);
        canvas.drawRect(bottomRect, paint);

        // swap the two halves after the interval
        if (!swapPending) {
            swapPending = true;
            postDelayed(() -> {
                swapPending = false;
                flashPhase = !flashPhase;
                invalidate();
            }, flashIntervalMillis);
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With odd heights the bottom gets the extra row; for h = 101, top covers rows 0 to 49 and
        // bottom rows 50 to 100.
        topRect.set(0, 0, w, h / 2);
        bottomRect.set(0, h / 2, w, h);
    }
}
