/*
 * Makes a coroutine fail with a given exception only after it has really suspended.
 */
package app.net.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Always suspends first, then rethrows the exception from the default dispatcher.
suspend fun suspendAndThrow(ex: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() hands the resumption to the caller's own dispatcher, so the exception
            // is rethrown there.
            continuation.intercepted().resumeWithException(ex)
        })
        COROUTINE_SUSPENDED
    }
}
