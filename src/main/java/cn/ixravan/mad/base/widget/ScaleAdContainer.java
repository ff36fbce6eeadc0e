package cn.ixravan.mad.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class ScaleAdContainer extends FrameLayout {

    public final int screenWidth = getResources().getDisplayMetrics().widthPixels;

    public ScaleAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        child.measure(widthMeasureSpec, heightMeasureSpec);
        int childMeasuredWidth = child.getMeasuredWidth();

        // Lay the child out at full screen width, then scale it down to the available width
        float scale = childMeasuredWidth * 1.0f / screenWidth;
        if (scale != 1.0f) {
            child.setPivotX(0.0f);
            child.setPivotY(0.0f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.measure(
                    MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec
            );
        }

        int width = childMeasuredWidth;
        float scaledHeight = child.getMeasuredHeight() * scale;
        if (Float.isNaN(scaledHeight)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int height = Math.round(scaledHeight);
        setMeasuredDimension(width, height);
    }
}
