/*
 * Supplies default coroutine helpers to any implementer that exposes actionLoading and
 * viewModelScope. update launches a block in that scope and writes its result to the given
 * LiveData, returning the same LiveData right away, before the block has finished.
 * withActionLoading sets Loading, runs the block, and sets Finished in finally, so Finished
 * follows both success and a throw; errors are printed and passed to onError.
 */
package loading

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface LoadingActions {

    fun <T> update(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((exception: Throwable) -> Unit)?,
    ): MutableLiveData<T> {
        return viewModelScope().launch {
            try {
                // Assigns value directly, which MutableLiveData only allows on the main thread, so
                // the scope must dispatch there.
                receiver.value = block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            }
        }.let { receiver }
    }

    fun <T> update(
        receiver: MutableLiveData<T>, block: suspend CoroutineScope.() -> T,
    ): MutableLiveData<T> {
        return update(receiver, block, null)
    }

    fun <T> updateWithActionLoading(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((exception: Throwable) -> Unit)?,
    ): MutableLiveData<T> {
        // Routed through the loading wrapper, so the receiver is written only if block returns
        // without throwing.
        withActionLoading({
            receiver.value = block()
        }, onError)
        return receiver
    }

    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((exception: Throwable) -> Unit)?,
    ) {
        viewModelScope().launch {
            actionLoading.value = LoadingState.Loading
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                onError?.invoke(e)
            } finally {
                actionLoading.value = LoadingState.Finished
            }
        }
    }

    val actionLoading: MutableLiveData<LoadingState>
    fun viewModelScope(): CoroutineScope
}
