package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页工具表格: the home tool grid holding HomeToolTableItemView cells; only what callers use.
 */
public class HomeToolTableView extends LinearLayout {
    public HomeToolTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Click on a tool cell (app.dispatch.MultiStepCallback implements it). */
    public interface OnToolClickListener {
        void onClick();
    }
}
