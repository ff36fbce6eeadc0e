/*
 * Loader for paged lists. loadData takes the load parameters and a Kotlin Continuation that
 * receives the items, and getPagingModel exposes paging state as LiveData.
 */
package paging;

import androidx.lifecycle.MutableLiveData;

import load.LoadParams;

import base.BaseLoader;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * 分页功能需要使用到的 [Loader]
 */
public interface PagingLoader<M> extends BaseLoader<List<? extends M>> {

    MutableLiveData<PagingModel> getPagingModel();
    Object loadData(LoadParams loadParams, Continuation<? super List<? extends M>> continuation);
}
