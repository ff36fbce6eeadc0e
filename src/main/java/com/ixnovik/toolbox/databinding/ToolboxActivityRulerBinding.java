/*
 * Binds a ruler layout with a ConstraintLayout root that must contain a RulerView with id
 * rulerView. The inflate overloads create the views and hand the root to bind, which resolves the
 * ruler and stores both references so callers can reach the ruler without searching again.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;
import com.ixnovik.toolbox.ruler.RulerView;

public final class ToolboxActivityRulerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RulerView rulerView;

    private ToolboxActivityRulerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RulerView rulerView2) {
        this.rootView = constraintLayout;
        this.rulerView = rulerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivityRulerBinding bind(@NonNull View view) {
        // The ruler is searched for by id beneath view. A null result skips construction and ends
        // in the exception below, and a non-ConstraintLayout root fails the cast.
        RulerView rulerView2 = (RulerView) ViewBindings.findChildViewById(view, R.id.rulerView);
        if (rulerView2 != null) {
            return new ToolboxActivityRulerBinding((ConstraintLayout) view, rulerView2);
        }
        // The error names the rulerView resource, so a layout variant lacking the ruler shows
        // which id was expected.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rulerView)));
    }

    @NonNull
    public static ToolboxActivityRulerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivityRulerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns this layout's root and bind can cast it.
        // Attachment to viewGroup happens only when z is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_ruler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
