package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for UIWidget's RadiusTextView (com.github.AriesHoo.UIWidget, not served): a plain
 * TextView; its rounded-corner attributes are not drawn.
 */
public class RadiusTextView extends TextView {

    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
