package com.solroto.base.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import loading.LoadingActions
import loading.LoadingState

/** A view model whose actions run in its scope and report their loading state. */
abstract class LoadingViewModel : ViewModel(), LoadingActions {
    override val actionLoading: MutableLiveData<LoadingState> = MutableLiveData()

    override fun viewModelScope(): CoroutineScope = viewModelScope

    /** Runs [block] as an action; errors are only printed. */
    fun withActionLoading(block: suspend CoroutineScope.() -> Unit) {
        withActionLoading(block, null)
    }
}
