/*
 * Inflates its layout into itself. setViewData stores the item and fills the icon, title and text.
 * A tap on the whole bar passes the stored item's code to the listener, and showMark reveals the
 * mark view.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tranquility.apparatus.R;

import model.FunctionBarModel;

/**
 * One function bar of the security tab (icon, title, text, optional mark); a tap reports its code.
 */
public final class SecurityFunctionBarView extends LinearLayout {
    public interface Listener {
        void onClick(String code);
    }

    private FunctionBarModel.Item item;
    private Listener listener;

    public SecurityFunctionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_security_function_bar, this, true);
        // Taps are ignored until both a listener and an item are set, so a tap before setViewData
        // reports nothing.
        setOnClickListener(v -> {
            if (listener != null && item != null) {
                listener.onClick(item.code);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setViewData(FunctionBarModel.Item item) {
        // The item is stored first so later taps report the latest item's code. item must be
        // non-null because its fields are read right after.
        this.item = item;
        ((ImageView) findViewById(R.id.bar_icon)).setImageResource(item.icon);
        ((TextView) findViewById(R.id.bar_title)).setText(item.title);
        ((TextView) findViewById(R.id.bar_content)).setText(item.content);
    }

    public void showMark() {
        // The mark is only ever made visible; nothing here hides it again.
        findViewById(R.id.bar_mark).setVisibility(View.VISIBLE);
    }
}
