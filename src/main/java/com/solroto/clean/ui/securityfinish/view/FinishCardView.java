/*
 * Inflates the card layout into itself and looks up each child once in the constructor, keeping
 * them in final fields. Each setter then writes straight into one child. The label view is public
 * so callers can change it directly.
 */
package com.solroto.clean.ui.securityfinish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tranquility.apparatus.R;

/**
 * One recommendation card of the finish screen: icon, title, two lines of text, a button text and
 * an optional label over the icon (imageLabelView).
 */
public final class FinishCardView extends LinearLayout {
    /**
     * setImageLabel casts this to TextView, so the layout's card_image_label must be a TextView or
     * that call throws ClassCastException.
     */
    public final View imageLabelView;
    private final ImageView image;
    private final TextView leftTitle;
    private final TextView subTitle1;
    private final TextView subTitle2;
    private final TextView button;

    public FinishCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before any lookups, because findViewById searches
        // only attached children.
        LayoutInflater.from(context).inflate(R.layout.view_finish_card, this, true);
        imageLabelView = findViewById(R.id.card_image_label);
        image = findViewById(R.id.card_image);
        leftTitle = findViewById(R.id.card_title);
        subTitle1 = findViewById(R.id.card_sub_title1);
        subTitle2 = findViewById(R.id.card_sub_title2);
        button = findViewById(R.id.card_button);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setLeftTitle(String title) {
        leftTitle.setText(title);
    }

    /**
     * Both subtitles take CharSequence so styled text with spans is kept, while the title and
     * button take plain String.
     */
    public void setSubTitle1(CharSequence text) {
        subTitle1.setText(text);
    }

    public void setSubTitle2(CharSequence text) {
        subTitle2.setText(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    /**
     * The cast happens on every call, since the field is typed only as View.
     */
    public void setImageLabel(String label) {
        ((TextView) imageLabelView).setText(label);
    }
}
