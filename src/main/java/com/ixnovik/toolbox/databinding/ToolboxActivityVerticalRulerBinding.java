/*
 * Binds a vertical-ruler layout that exposes only its LinearLayout root and no child views.
 * Inflate builds the tree and bind wraps it after a null check, so getRoot is the single way to
 * reach the views.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tranquility.apparatus.R;

public final class ToolboxActivityVerticalRulerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ToolboxActivityVerticalRulerBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivityVerticalRulerBinding bind(@NonNull View view) {
        // With no children to resolve, the only checks are that view is non-null and that it casts
        // to LinearLayout. A null view gives an exception whose message is rootView.
        if (view != null) {
            return new ToolboxActivityVerticalRulerBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ToolboxActivityVerticalRulerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivityVerticalRulerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so the returned view is this layout's own root. When z is true it is
        // attached to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_vertical_ruler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
