package com.solroto.clean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.clean.StatusBarUtils;

/**
 * The coloured strip behind the status bar at the top of a tab: initLayout sizes it to the status
 * bar, setBgColor colours it with a colour resource.
 */
public class CommonTitleLayout extends FrameLayout {
    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLayout() {
        setPadding(getPaddingLeft(), StatusBarUtils.getStatusBarHeight(getContext()), getPaddingRight(), getPaddingBottom());
    }

    public void setBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
