package com.ixnovik.toolbox.sound.repo;

import common.CoroutineDispatchers;
import common.CoroutineHelper;

import loading.LoadParams;

import com.solroto.base.lce.LceViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import soundrepo.SoundHistoryLoadTask;

public final class SoundHistoryViewModel extends LceViewModel {

    // Loads the sound history off the main thread.
    @Override
    public Object loadData(LoadParams loadParams, Continuation<? super List<? extends Object>> continuation) {
        // Runs SoundHistoryLoadTask on the background dispatcher and resumes the caller's
        // continuation with the resulting list.
        return CoroutineHelper.withContext(CoroutineDispatchers.background, new SoundHistoryLoadTask(null), continuation);
    }

}
