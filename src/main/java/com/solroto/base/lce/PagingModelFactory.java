/*
 * Each invoke() returns a new MutableLiveData with no value. The shared INSTANCE is the lazy
 * initializer LceViewModel uses for its paging model.
 */
package com.solroto.base.lce;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the LiveData that holds the paging state.
 */
public final class PagingModelFactory extends Lambda implements Function0 {

    public static final PagingModelFactory INSTANCE = new PagingModelFactory();

    public PagingModelFactory() {
        super(0);
    }

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
