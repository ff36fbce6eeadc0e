package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for UIWidget's RadiusFrameLayout (com.aries, not served): a plain FrameLayout; the
 * rounded background the library draws from its attributes is left to the layout's own background.
 */
public class RadiusFrameLayout extends FrameLayout {
    public RadiusFrameLayout(Context context) {
        super(context);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
