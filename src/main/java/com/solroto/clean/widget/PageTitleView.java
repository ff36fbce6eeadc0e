package com.solroto.clean.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tranquility.apparatus.R;

/**
 * Title bar of a clean screen: a back arrow that acts as the back key and a title.
 */
public final class PageTitleView extends FrameLayout {
    private final TextView title;

    public PageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_page_title, this, true);
        title = findViewById(R.id.page_title_text);
        findViewById(R.id.page_title_back).setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setTitleText(String text) {
        title.setText(text);
    }
}
