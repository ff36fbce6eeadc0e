package com.solroto.base.lce;

import androidx.lifecycle.MutableLiveData;

import rb.a_2;

import sb.i_2;

/**
 * Creates the LiveData that holds the paging state.
 */
public final class PagingModelFactory extends i_2 implements a_2 {

    /**
     * One shared stateless factory; each invoke() returns a new, empty LiveData.
     */
    public static final PagingModelFactory INSTANCE = new PagingModelFactory();

    public PagingModelFactory() {
        super(0);
    }

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
