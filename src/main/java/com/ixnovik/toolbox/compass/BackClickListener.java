/*
 * Wraps a compass activity as a one-argument Kotlin function: invoking it with a non-null
 * ImageView forwards to the activity's back handling and returns Unit.
 */
package com.ixnovik.toolbox.compass;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// Callback for the back button image: closes the compass screen.
public final class BackClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final CompassActivity activity;

    @Override
    public Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BackClickListener(CompassActivity compassActivity) {
        // Arity 1 matches the single ImageView argument that Function1 expects.
        super(1);
        activity = compassActivity;
    }
}
