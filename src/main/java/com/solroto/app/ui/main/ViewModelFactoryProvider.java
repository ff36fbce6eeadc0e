/*
 * Wraps the activity's default ViewModelProvider factory in a Kotlin Function0, so ViewModelLazy
 * fetches it on first use of MainActivity's view model rather than at construction.
 */
package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
