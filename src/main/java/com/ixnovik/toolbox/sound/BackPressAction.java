/*
 * Kotlin click callback for an ImageView that forwards each click to the stored
 * SoundResultActivity's onBackPressed and returns Unit.
 */
package com.ixnovik.toolbox.sound;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the sound result screen when the toolbar's back button is clicked.
 */
public final class BackPressAction extends Lambda implements Function1 {
    public final SoundResultActivity activity;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((ImageView) o, "it");
        activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BackPressAction(SoundResultActivity activity) {
        // Arity 1 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(1);
        this.activity = activity;
    }
}
