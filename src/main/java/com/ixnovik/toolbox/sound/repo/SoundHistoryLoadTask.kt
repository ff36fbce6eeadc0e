package com.ixnovik.toolbox.sound.repo

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads all saved measurements, newest first (run it on a background dispatcher). */
class SoundHistoryLoadTask(completion: Continuation<*>?) : suspend (CoroutineScope) -> List<SoundHistoryData> {
    override suspend fun invoke(scope: CoroutineScope): List<SoundHistoryData> =
        SoundHistoryStore.database().dao().loadAll()
}

/** Deletes this measurement's row (blocking: call it off the main thread). */
fun SoundHistoryData.deleteSoundHistory(): Int = SoundHistoryStore.database().dao().delete(this)
