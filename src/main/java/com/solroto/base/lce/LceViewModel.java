package com.solroto.base.lce;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import load.LoadParams;
import load.LoadRequest;

import com.solroto.base.stateful.StatefulViewModel;

import app.ui.observer.LceUpdateObserver;


import java.util.List;

import paging.PagingLoader;
import paging.PagingModel;
import paging.PagingView;

/**
 * ViewModel that loads list pages and publishes the paging state as LiveData.
 */
public abstract class LceViewModel extends StatefulViewModel<List<?>>
        implements PagingLoader<Object> {

    /**
     * Forwards every paging state change to the given view while the owner is active.
     */
    public void enableNotFixedSizePage(LifecycleOwner owner, PagingView<?> pagingView) {
        // Each call adds another observer, so call it once per owner to avoid duplicate updates.
        getPagingModel().observe(owner, new LceUpdateObserver(pagingView, 1));
    }

    // LiveData created on first access.
    private final kotlin.Lazy _pagingModel$delegate = kotlin.LazyKt.lazy(PagingModelFactory.INSTANCE);

    private final MutableLiveData<PagingModel> get_pagingModel() {
        return (MutableLiveData) _pagingModel$delegate.getValue();
    }

    @Override
    public MutableLiveData<PagingModel> getPagingModel() {
        return get_pagingModel();
    }

    @Override
    public Object loadData(LoadRequest request, kotlin.coroutines.Continuation continuation) {
        // Unchecked cast: every request reaching this loader must be LoadParams.
        return loadData((LoadParams) request, continuation);
    }

    @Override
    public abstract Object loadData(LoadParams params, kotlin.coroutines.Continuation<? super List<? extends Object>> continuation);
}
