package db;

import app.clean.StringDecoder;

import cn.solroto.api.db.TrackEventStubDB;

import ib.n_2;

import java.util.List;

import track.Logger;

public final class TrackEventDbHelper {

    public static final TrackEventDbHelper INSTANCE = new TrackEventDbHelper();

    public final TrackEventStubDao dao() {
        return ((TrackEventStubDB) ((hb.i_2) database).getValue())
                .stuDao();
    }

    public final Object take(int count,
                             kb.d<? super List<TrackEvent>> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class TakeContinuation extends mb.c_2 {
            public int count;
            public Object mutex;
            public Object result;
            public int label;

            public TakeContinuation(kb.d continuation) {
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
        lb.a_2 suspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            count = frame.count;
            locked = (hc.b_2) frame.mutex;
            a2.f.y(result);
        } else {
            a2.f.y(result);
            frame.mutex = mutex;
            frame.count = count;
            frame.label = 1;
            hc.c_2 lock = (hc.c_2) mutex;
            if (lock.b(null, frame) == suspended) {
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
                Logger.log(tag, message);
            } catch (Throwable exception) {
                exception.printStackTrace();
                items = n_2.q;
            }
        } finally {
            locked.a(null);
        }

        return items;
    }


    public final Object count2(kb.d<? super Integer> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class CountContinuation extends mb.c_2 {
            public Object mutex;
            public Object result;
            public int label;

            public CountContinuation(kb.d continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return TrackEventDbHelper.this.count2(this);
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
        lb.a_2 suspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (hc.b_2) frame.mutex;
            a2.f.y(result);
        } else {
            a2.f.y(result);
            frame.mutex = mutex;
            frame.label = 1;
            hc.c_2 lock = (hc.c_2) mutex;
            if (lock.b(null, frame) == suspended) {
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
                Logger.log(tag, message);
            } catch (Throwable exception) {
                exception.printStackTrace();
                count = 0;
            }
        } finally {
            locked.a(null);
        }
        return count;
    }


    public final Object insert(TrackEvent item, kb.d<? super hb.l_2> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class InsertContinuation extends mb.c_2 {
            public Object item;
            public Object mutex;
            public Object result;
            public int label;

            public InsertContinuation(kb.d continuation) {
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
        lb.a_2 suspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (hc.b_2) frame.mutex;
            item = (TrackEvent) frame.item;
            a2.f.y(result);
        } else {
            a2.f.y(result);
            frame.item = item;
            frame.mutex = mutex;
            frame.label = 1;
            hc.c_2 lock = (hc.c_2) mutex;
            locked = lock;
            if (lock.b(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + item;
                Logger.log(tag, message);
                INSTANCE.dao().insert(item);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } finally {
            locked.a(null);
        }
        return hb.l_2.a;
    }

    public final Object deleteList(List<TrackEvent> items, kb.d<? super Integer> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class DeleteListContinuation extends mb.c_2 {
            public Object items;
            public Object mutex;
            public Object result;
            public int label;

            public DeleteListContinuation(kb.d continuation) {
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
        lb.a_2 suspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (hc.b_2) frame.mutex;
            items = (List) frame.items;
            a2.f.y(result);
        } else {
            a2.f.y(result);
            frame.items = items;
            frame.mutex = mutex;
            frame.label = 1;
            hc.c_2 lock = (hc.c_2) mutex;
            locked = lock;
            if (lock.b(null, frame) == suspended) {
                return suspended;
            }
        }

        int deleted;
        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + items.size();
                Logger.log(tag, message);
                deleted = INSTANCE.dao().deleteList(items);
            } catch (Throwable exception) {
                exception.printStackTrace();
                deleted = 0;
            }
        } finally {
            locked.a(null);
        }

        return deleted;
    }

    public final Object delete(TrackEvent item, kb.d<? super hb.l_2> continuation) {
        // Holds the state of this call while it waits for the lock.
        final class DeleteContinuation extends mb.c_2 {
            public Object item;
            public Object mutex;
            public Object result;
            public int label;

            public DeleteContinuation(kb.d continuation) {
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
        lb.a_2 suspended = lb.a_2.COROUTINE_SUSPENDED;
        hc.b_2 locked;
        if (frame.label != 0) {
            if (frame.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            locked = (hc.b_2) frame.mutex;
            item = (TrackEvent) frame.item;
            a2.f.y(result);
        } else {
            a2.f.y(result);
            frame.item = item;
            frame.mutex = mutex;
            frame.label = 1;
            hc.c_2 lock = (hc.c_2) mutex;
            locked = lock;
            if (lock.b(null, frame) == suspended) {
                return suspended;
            }
        }

        try {
            try {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + item;
                Logger.log(tag, message);
                INSTANCE.dao()
                        .deleteById(item.trackId);
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } finally {
            locked.a(null);
        }

        return hb.l_2.a;
    }

    public static final hc.b_2 mutex = m4.a_2.d(false, 1);

    public static final hb.d database = ac.g_2.o(DatabaseFactory.instance);

}
