package com.solroto.clean.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The animation panel of the phone clean screen (PhoneCleanActivity binds it as acceview). */
public class AccessAnimView extends RelativeLayout {
    public AccessAnimView(Context context) {
        super(context);
    }

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
