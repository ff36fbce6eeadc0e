/*
 * Saves a sound-history record on the IO dispatcher inside the inherited action-loading wrapper,
 * then posts true to isSaved once saveSoundHistory has returned.
 */
package com.ixnovik.toolbox.sound.repo

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundResultViewModel : LoadingViewModel() {
    val isSaved by lazy { MutableLiveData<Boolean>() }

    fun save(data: SoundHistoryData) {
        withActionLoading {
            withContext(Dispatchers.IO) {
                data.saveSoundHistory()
            }
            isSaved.postValue(true)
        }
    }
}
