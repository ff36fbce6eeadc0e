package com.ixnovik.toolbox.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Compass dial turned to an azimuth in degrees (0 = north): the dial with its ticks and N/E/S/W
 * turns so that north points north, a fixed marker at the top shows the heading, and the centre
 * shows the heading in degrees and its direction word.
 */
public final class ChaosCompassView extends View {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private float val;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ChaosCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(2 * density);
        dialPaint.setColor(Color.WHITE);
        tickPaint.setColor(0xAAFFFFFF);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        markerPaint.setColor(Color.RED);
        markerPaint.setStrokeWidth(4 * density);
    }

    /** The heading in degrees, 0 to 360. */
    public float getVal() {
        return val;
    }

    public void setVal(float val) {
        this.val = val;
        invalidate();
    }

    /** The direction word for the current heading, in 45-degree sectors centred on each. */
    public String getDirection() {
        int sector = (int) (((val % 360 + 360) % 360 + 22.5f) / 45f) % 8;
        return DIRECTIONS[sector];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        if (radius <= 0) {
            return;
        }
        canvas.drawLine(cx, cy - radius - 16 * density, cx, cy - radius + 8 * density, markerPaint);

        canvas.save();
        canvas.rotate(-val, cx, cy);
        canvas.drawCircle(cx, cy, radius, dialPaint);
        for (int degree = 0; degree < 360; degree += 10) {
            float length = degree % 30 == 0 ? 14 * density : 7 * density;
            canvas.save();
            canvas.rotate(degree, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, tickPaint);
            if (degree % 90 == 0) {
                canvas.drawText(DIRECTIONS[degree / 45], cx, cy - radius + length + textPaint.getTextSize(), textPaint);
            }
            canvas.restore();
        }
        canvas.restore();

        canvas.drawText(Math.round(val) % 360 + "° " + getDirection(), cx, cy + textPaint.getTextSize() / 3, textPaint);
    }
}
