package com.solroto.clean.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The rounded figure font of the clean screens' counters; the font file is not in the tree, so bold. */
public class FuturaRoundTextView extends AppCompatTextView {
    public FuturaRoundTextView(Context context) {
        this(context, null);
    }

    public FuturaRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
