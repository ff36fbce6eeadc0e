package db;

import app.clean.StringDecoder;

import cn.solroto.api.db.TrackEventStubDB;


import java.util.List;

import android.util.Log;

public final class TrackEventDbHelper {

    public static final TrackEventDbHelper INSTANCE = new TrackEventDbHelper();

    public final TrackEventStubDao dao() {
        return ((TrackEventStubDB) database.getValue())
                .stuDao();
    }

    public final Object take(int count,
                             kotlin.coroutines.Continuation<? super List<TrackEvent>> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class TakeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public int count;
            public Object mutex;
            public Object result;
            public int label;

            public TakeContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.take(0, this);
            }
        }
        TakeContinuation frame = null;
        if ((Object) continuation instanceof TakeContinuation) {
            TakeContinuation resumed = (TakeContinuation) (Object) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                frame = resumed;
            }
        }
        if (frame == null) {
            frame = new TakeContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            count = frame.count;
            locked = (kotlinx.coroutines.sync.Mutex) frame.mutex;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            frame.mutex = mutex;
            frame.count = count;
            frame.label = 1;
            kotlinx.coroutines.sync.Mutex lock = mutex;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
            locked = lock;
        }

        List items;
        try {
            try {
                items = INSTANCE.dao().take(count);
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + items.size()
                        + StringDecoder.decode("");
                Log.d(tag, message);
            } catch (Throwable exception) {
                exception.printStackTrace();
                items = kotlin.collections.EmptyList.INSTANCE;
            }
        } finally {
            locked.unlock(null);
        }

        return items;
    }


    public final Object count(kotlin.coroutines.Continuation<? super Integer> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class CountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object mutex;
            public Object result;
            public int label;

            public CountContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.count(this);
            }
        }
        CountContinuation frame = null;
        if ((Object) continuation instanceof CountContinuation) {
            CountContinuation resumed = (CountContinuation) (Object) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                frame = resumed;
            }
        }
        if (frame == null) {
            frame = new CountContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (kotlinx.coroutines.sync.Mutex) frame.mutex;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            frame.mutex = mutex;
            frame.label = 1;
            kotlinx.coroutines.sync.Mutex lock = mutex;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
            locked = lock;
        }

        int count;
        try {
            try {
                count = INSTANCE.dao().count();

                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + count;
                Log.d(tag, message);
            } catch (Throwable exception) {
                exception.printStackTrace();
                count = 0;
            }
        } finally {
            locked.unlock(null);
        }
        return count;
    }


    public final Object insert(TrackEvent item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class InsertContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object item;
            public Object mutex;
            public Object result;
            public int label;

            public InsertContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.insert(null, this);
            }
        }
        InsertContinuation frame = null;
        if ((Object) continuation instanceof InsertContinuation) {
            InsertContinuation resumed = (InsertContinuation) (Object) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                frame = resumed;
            }
        }
        if (frame == null) {
            frame = new InsertContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (kotlinx.coroutines.sync.Mutex) frame.mutex;
            item = (TrackEvent) frame.item;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            frame.item = item;
            frame.mutex = mutex;
            frame.label = 1;
            kotlinx.coroutines.sync.Mutex lock = mutex;
            locked = lock;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + item;
                Log.d(tag, message);
                INSTANCE.dao().insert(item);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } finally {
            locked.unlock(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object deleteList(List<TrackEvent> items, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class DeleteListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object items;
            public Object mutex;
            public Object result;
            public int label;

            public DeleteListContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.deleteList(null, this);
            }
        }
        DeleteListContinuation frame = null;
        if ((Object) continuation instanceof DeleteListContinuation) {
            DeleteListContinuation resumed = (DeleteListContinuation) (Object) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                frame = resumed;
            }
        }
        if (frame == null) {
            frame = new DeleteListContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (kotlinx.coroutines.sync.Mutex) frame.mutex;
            items = (List) frame.items;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            frame.items = items;
            frame.mutex = mutex;
            frame.label = 1;
            kotlinx.coroutines.sync.Mutex lock = mutex;
            locked = lock;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        int deleted;
        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + items.size();
                Log.d(tag, message);
                deleted = INSTANCE.dao().deleteList(items);
            } catch (Throwable exception) {
                exception.printStackTrace();
                deleted = 0;
            }
        } finally {
            locked.unlock(null);
        }

        return deleted;
    }

    public final Object delete(TrackEvent item, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object item;
            public Object mutex;
            public Object result;
            public int label;

            public DeleteContinuation(kotlin.coroutines.Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.delete(null, this);
            }
        }
        DeleteContinuation frame = null;
        if ((Object) continuation instanceof DeleteContinuation) {
            DeleteContinuation resumed = (DeleteContinuation) (Object) continuation;
            if ((resumed.label & 0x80000000) != 0) {
                resumed.label -= Integer.MIN_VALUE;
                frame = resumed;
            }
        }
        if (frame == null) {
            frame = new DeleteContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlinx.coroutines.sync.Mutex locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (kotlinx.coroutines.sync.Mutex) frame.mutex;
            item = (TrackEvent) frame.item;
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            frame.item = item;
            frame.mutex = mutex;
            frame.label = 1;
            kotlinx.coroutines.sync.Mutex lock = mutex;
            locked = lock;
            if (lock.lock(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + item;
                Log.d(tag, message);
                INSTANCE.dao()
                        .deleteById(item.trackId);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } finally {
            locked.unlock(null);
        }

        return kotlin.Unit.INSTANCE;
    }

    public static final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public static final kotlin.Lazy database = kotlin.LazyKt.lazy(DatabaseFactory.instance);

}
