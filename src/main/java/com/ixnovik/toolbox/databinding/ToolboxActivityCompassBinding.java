/*
 * Binds a compass layout: a RelativeLayout root that must contain a ChaosCompassView with id ccv.
 * The inflate overloads produce the view tree and pass it to bind, which resolves the compass view
 * and keeps both references for callers to read.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;
import com.ixnovik.toolbox.compass.ChaosCompassView;

public final class ToolboxActivityCompassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ChaosCompassView ccv;

    private ToolboxActivityCompassBinding(@NonNull RelativeLayout relativeLayout, @NonNull ChaosCompassView chaosCompassView) {
        this.rootView = relativeLayout;
        this.ccv = chaosCompassView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivityCompassBinding bind(@NonNull View view) {
        // The compass view is found by id beneath view. If it is absent, construction is skipped
        // and the exception below is thrown. If the root is not a RelativeLayout, the cast throws
        // instead.
        ChaosCompassView chaosCompassView = (ChaosCompassView) ViewBindings.findChildViewById(view, R.id.ccv);
        if (chaosCompassView != null) {
            return new ToolboxActivityCompassBinding((RelativeLayout) view, chaosCompassView);
        }
        // Reports the missing id by resource name, for example the full name of ccv, rather than
        // its raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ccv)));
    }

    @NonNull
    public static ToolboxActivityCompassBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivityCompassBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout parameters; attachToRoot stays false so the
        // returned view is this layout's root. When z is true it is added to viewGroup afterwards,
        // so a null viewGroup is not allowed then.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_compass, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
