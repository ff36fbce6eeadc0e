package base;

import kotlin.coroutines.Continuation;

import load.LoadRequest;

/** Loads the data of a request; a suspending call in Continuation form (result or suspension marker). */
public interface BaseLoader<T> {
    Object loadData(LoadRequest request, Continuation<? super T> continuation);
}
