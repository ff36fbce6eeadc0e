/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a PreviewView with id
 * viewFinder. Either inflate overload builds the view tree and hands it to bind. Bind finds the
 * preview, then wraps root and preview in an instance whose fields never change afterwards.
 */
package com.ixnovik.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tranquility.apparatus.R;

public final class ToolboxActivityCircleRulerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final PreviewView viewFinder;

    private ToolboxActivityCircleRulerBinding(@NonNull RelativeLayout relativeLayout, @NonNull PreviewView previewView) {
        this.rootView = relativeLayout;
        this.viewFinder = previewView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolboxActivityCircleRulerBinding bind(@NonNull View view) {
        // Looks up the preview under view by id. A null result leads to the exception below, and a
        // root that is not a RelativeLayout fails the cast on the next line.
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
        if (previewView != null) {
            return new ToolboxActivityCircleRulerBinding((RelativeLayout) view, previewView);
        }
        // The message carries the full resource name of viewFinder, so a layout missing the
        // preview is easy to identify from the crash.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewFinder)));
    }

    @NonNull
    public static ToolboxActivityCircleRulerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolboxActivityCircleRulerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false always returns the layout's own root rather than the
        // parent, which bind needs. Attaching is then done by hand only when z is true, and in
        // that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.__toolbox_activity_circle_ruler, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
