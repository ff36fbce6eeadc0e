package com.solroto.clean.ui.securityfinish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Header of the finish screen (function_icon, function_title, function_sub_title are its
 * children in the layout); findCachedViewById(id) finds a child once and then serves it from a cache.
 */
public final class FinishHeadView extends LinearLayout {
    private final SparseArray<View> cache = new SparseArray<>();

    public FinishHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findCachedViewById(int id) {
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            cache.put(id, view);
        }
        return view;
    }
}
