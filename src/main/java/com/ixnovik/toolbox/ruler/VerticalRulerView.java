package com.ixnovik.toolbox.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Vertical ruler along the screen's height: centimetres (tenth ticks, i.e. millimetres) on the
 * left edge and inches (quarter ticks) on the right edge, drawn at the display's real size.
 */
public final class VerticalRulerView extends View {
    private final Scale centimetres = new Scale(1);
    private final Scale inches = new Scale(0);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTickLength;

    public VerticalRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        maxTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        tickPaint.setColor(0xff1eb8f8);
        tickPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        textPaint.setColor(0xff1eb8f8);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        drawScale(canvas, centimetres, false);
        drawScale(canvas, inches, true);
    }

    private void drawScale(Canvas canvas, Scale scale, boolean rightEdge) {
        float width = getWidth();
        RulerTickIterator ticks = new RulerTickIterator(scale, getHeight());
        while (ticks.hasNext()) {
            Scale.Tick tick = (Scale.Tick) ticks.next();
            float length = maxTickLength * tick.weight;
            float y = tick.position;
            if (rightEdge) {
                canvas.drawLine(width - length, y, width, y, tickPaint);
            } else {
                canvas.drawLine(0, y, length, y, tickPaint);
            }
            if (tick.weight == 1.0f && tick.value > 0) {
                String label = String.valueOf((int) tick.value);
                float x = rightEdge ? width - length - textPaint.measureText(label) - 4 : length + 4;
                canvas.drawText(label, x, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    /** One scale of the ruler: mode 0 inches in quarters, mode 1 centimetres in tenths. */
    public final class Scale {
        public final int mode;

        public Scale(int mode) {
            this.mode = mode;
        }

        /** Pixels per unit (inch or centimetre) on this display. */
        public float zoom() {
            float ydpi = getResources().getDisplayMetrics().ydpi;
            return mode == 0 ? ydpi : ydpi / 2.54f;
        }

        /** One tick: its value in units, its position in pixels and its relative length. */
        public final class Tick {
            public float value;
            public int position;
            public float weight;
        }
    }
}
