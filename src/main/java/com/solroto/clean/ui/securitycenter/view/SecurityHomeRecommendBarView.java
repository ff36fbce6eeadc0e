/*
 * Inflates its layout into itself and keeps the RecommendModel it was given. setViewData makes the
 * bar visible and fills its title and text. A tap on rcm_button reports the model's code.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tranquility.apparatus.R;

/**
 * The recommendation bar of the security tab: the function its presenter picked; a tap reports the
 * bar's code (item_rcm_*).
 */
public final class SecurityHomeRecommendBarView extends LinearLayout {
    public interface Listener {
        void onItemClick(String code);
    }

    private SecurityHomeFunctionGridView.RecommendModel model;
    private Listener listener;

    public SecurityHomeRecommendBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_security_recommend_bar, this, true);
        // Only the button listens here, not the whole bar.
        findViewById(R.id.rcm_button).setOnClickListener(v -> {
            // Taps before both a listener and a model are set do nothing.
            if (listener != null && model != null) {
                listener.onItemClick(model.code);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * model must be non-null, since its fields are read below.
     */
    public void setViewData(SecurityHomeFunctionGridView.RecommendModel model) {
        this.model = model;
        // The bar becomes visible when data arrives; until then it keeps its layout visibility.
        setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.rcm_title)).setText(model.title);
        ((TextView) findViewById(R.id.rcm_content)).setText(model.content);
    }
}
