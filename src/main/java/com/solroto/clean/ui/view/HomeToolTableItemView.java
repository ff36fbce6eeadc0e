/*
 * A custom ConstraintLayout that inflates an icon, a title and a content text and exposes setters
 * that write straight into those views. The views are looked up only by init, and only the
 * (Context, AttributeSet) constructor calls init. With the other two constructors the child fields
 * stay null, so every setter needs an instance built from XML attributes.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tranquility.apparatus.R;

/**
 * 首页工具表格Item
 */

public class HomeToolTableItemView extends ConstraintLayout {

    public ImageView icon;
    public TextView tvTitle;
    public TextView tvContent;

    public HomeToolTableItemView(Context context) {
        super(context);
    }


    private void init(Context context) {

        // Passing this as the root attaches the inflated children directly under this view, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.item_home_tool_table_item_layout, this);

        icon = findViewById(R.id.image_icon);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }


    /**
     * This is the constructor used when the view is inflated from XML. It is the only one that
     * populates the child views.
     */
    public HomeToolTableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeToolTableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each setter writes to a field filled by init. It throws NullPointerException if init never
     * ran.
     */
    public void setContent(CharSequence text) {
        this.tvContent.setText(text);
    }

    public void setContentColor(int color) {
        this.tvContent.setTextColor(color);
    }

    public void setIcon(int resId) {
        this.icon.setImageResource(resId);
    }

    public void setTitle(CharSequence text) {
        this.tvTitle.setText(text);
    }

}
