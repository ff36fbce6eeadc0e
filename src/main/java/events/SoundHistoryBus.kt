package events

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Tells the history list that the saved measurements changed (true) or that it has reloaded (false). */
object SoundHistoryBus {
    @JvmField
    val changes = MutableLiveData<Boolean>()

    @JvmStatic
    fun post(changed: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            changes.value = changed
        } else {
            changes.postValue(changed)
        }
    }
}
