package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.BaseLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import lce.ViewState
import load.LoadRequest
import load.LoadResult

/**
 * A view model that runs its loadData for a screen's requests in its scope: loadResult receives
 * the LoadResult (or a LoadFailure), viewState loading (when asked for), data or error.
 */
abstract class StatefulViewModel<T> : ViewModel(), BaseLoader<T> {
    val viewState = MutableLiveData<ViewState>()
    val loadResult = MutableLiveData<Any>()

    fun load(request: LoadRequest, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                viewState.value = ViewState(1, null)
            }
            try {
                val data = loadData(request)
                loadResult.value = LoadResult(request, data)
                viewState.value = ViewState(2, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                loadResult.value = LoadFailure(e, request)
                viewState.value = ViewState(3, e)
            }
        }
    }
}

/** A request whose loadData threw. */
class LoadFailure(@JvmField val error: Throwable, @JvmField val request: LoadRequest)
