package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Header of the security tab (its children lottie, tv_des, tv_allKillVirus are in the tab's
 * layout), with the Lottie assets of its two states.
 */
public final class SecurityHomeHeadView extends LinearLayout {
    public final String cleanImageFolder = "anim/images_security_home_clean";
    public final String cleanAnimation = "anim/data_security_home_clean.json";
    public final String unCleanImageFolder = "anim/images_security_home_un_clean";
    public final String unCleanAnimation = "anim/data_security_home_un_clean.json";
    private final SparseArray<View> cache = new SparseArray<>();

    public SecurityHomeHeadView(Context context, AttributeSet attrs) {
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
