/*
 * Adapts LampActivity's back navigation to a one-argument Kotlin function, for use as a click
 * callback.
 */
package com.ixnovik.toolbox.lamp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackButtonHandler extends Lambda implements Function1 {
    public final LampActivity activity;

    public BackButtonHandler(LampActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object imageView) {
        activity.onBackPressed();
        return kotlin.Unit.INSTANCE;
    }
}
