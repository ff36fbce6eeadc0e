/*
 * Backs an LceViewModel screen with sound history. loadData hands SoundHistoryLoadTask to
 * withContext on Dispatchers.IO, which may suspend and later resume through the supplied
 * continuation.
 */
package com.ixnovik.toolbox.sound.repo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import load.LoadParams;

import com.solroto.base.lce.LceViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SoundHistoryViewModel extends LceViewModel {

    // Loads the sound history off the main thread.
    @Override
    public Object loadData(LoadParams loadParams, Continuation<? super List<? extends Object>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SoundHistoryLoadTask(null), continuation);
    }

}
