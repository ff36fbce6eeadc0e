/*
 * Filters tracking events and saves the accepted ones to the local database off the caller's
 * thread. collect launches a CollectCoroutine on an IO-dispatched scope. That coroutine runs
 * checkCollect, which holds a shared mutex only around shouldCollect so that checking and
 * recording last report times happen one event at a time. It then serializes the event's extras
 * with Gson and inserts a TrackEvent through TrackEventDbHelper. shouldCollect combines the
 * enabled switch, a threshold compared with a number read from the key-value store, the
 * excludedKeys bypass list and a one second repeat guard per key.
 */
package app.track2;

import app.clean.StringDecoder;
import app.track.AppConfig;
import app.track.CoreUtils;

import cn.solroto.api.model.TrackEventParam;

import com.google.gson.Gson;

import db.TrackEvent;
import db.TrackEventDbHelper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * 事件采集
 */
public final class TrackCollect {
    public static final TrackCollect instance = new TrackCollect();

    /** 协程作用域 */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /** 各事件最后上报时间 */
    public static final ConcurrentHashMap<String, Long> lastReportTimes = new ConcurrentHashMap<>();
    /** 启用开关 */
    public static boolean enabled = true;
    /** 采集阈值 */
    public static int threshold = 100;
    /** 采集白名单 */
    public static List<String> excludedKeys = (List) EmptyList.INSTANCE;
    /** 协程锁 */
    public static final Mutex mutex = MutexKt.Mutex(false);

    /**
     * 采集
     * @param opt 事件参数
     */
    public final void collect(TrackEventParam opt) {
        // Returns at once; the filtering and the insert run later on an IO thread.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectCoroutine(opt, null));
    }

    /**
     * Coroutine state machine over three steps: label 0 waits for the mutex, label 1 resumes
     * holding it, and label 2 awaits the database insert. A resume arrives with opt null, so the
     * event is read back from the continuation.
     */
    public static Object checkCollect(TrackCollect collector, TrackEventParam opt, Continuation continuation) {
        CheckCollectContinuation cont = null;
        if (continuation instanceof CheckCollectContinuation) {
            CheckCollectContinuation existing = (CheckCollectContinuation) continuation;
            if ((existing.label & Integer.MIN_VALUE) != 0) {
                existing.label -= Integer.MIN_VALUE;
                cont = existing;
            }
        }
        if (cont == null) {
            cont = new CheckCollectContinuation(collector, continuation);
        }
        Object result = cont.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = cont.label;
        Mutex mutex;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            mutex = TrackCollect.mutex;
            cont.param = opt;
            cont.mutex = mutex;
            cont.label = 1;
            if (mutex.lock(null, cont) == suspended) return suspended;
        } else if (i == 1) {
            mutex = (Mutex) cont.mutex;
            opt = (TrackEventParam) cont.param;
            ResultKt.throwOnFailure(result);
        } else if (i == 2) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        boolean shouldCollect;
        try {
            shouldCollect = instance.shouldCollect(opt);
        } finally {
            // Unlocked in finally so that an exception from shouldCollect cannot leave the mutex
            // held and block every later event.
            mutex.unlock(null);
        }
        CoreUtils.checkKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + shouldCollect + StringDecoder.decode("") + opt);
        if (shouldCollect) {
            TrackEventDbHelper dbHelper = TrackEventDbHelper.INSTANCE;
            String options;
            try {
                options = new Gson().toJson(opt.getOpt_extra());
            } catch (Throwable e) {
                e.printStackTrace();
                // Extras that fail to serialize do not drop the event; it is stored with null
                // options.
                options = null;
            }
            TrackEvent event = new TrackEvent(0L, opt.getAction(), opt.getCategory(), opt.getOpt_label(), opt.getOpt_value(), options);
            // The insert step never reads these, so they are dropped before suspending.
            cont.param = null;
            cont.mutex = null;
            cont.label = 2;
            if (dbHelper.insert(event, cont) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * 是否采集该事件：受启用开关、采集阈值、白名单及同一事件1秒内去重控制
     */
    public final boolean shouldCollect(TrackEventParam param) {
        if (!enabled) {
            return false;
        }

        // Out-of-range thresholds fall back to 100; for example, 150 or -1 become 100, which gives
        // a limit of 10000 below.
        int i = threshold;
        if (!(i >= 0 && i < 101)) {
            i = 100;
        }

        boolean contains;

        String excludeKey = param.excludeKey();

        String stringSuspend = AppConfig.INSTANCE.getKvStore().decodeString(StringDecoder.decode(""));
        int storedValue = 0;
        if (stringSuspend != null) {
            Integer intOrNull = StringsKt.toIntOrNull(stringSuspend);
            // A missing or non-numeric stored value counts as 0, which passes any threshold above
            // 0.
            storedValue = intOrNull == null ? 0 : intOrNull;
        }

        Iterator<String> it = excludedKeys.iterator();
        while (true) {
            if (it.hasNext()) {
                // This is a case-sensitive substring match: a key listed in excludedKeys matches
                // any excludeKey that contains it.
                if (StringsKt.contains(excludeKey, it.next(), false)) {
                    contains = true;
                    break;
                }
            } else {
                contains = false;
                break;
            }
        }

        //白名单不受采集阈值限制
        if (contains || storedValue < i * 100) {
            // Example with threshold 100: a stored value of 9999 passes because 9999 < 10000,
            // while 10000 passes only through an excludedKeys match.
            String cacheKey = param.cacheKey();
            Long lastTime = lastReportTimes.get(cacheKey);
            // An unseen cacheKey reads as time 0, so the first event for that key passes this
            // check.
            long lastReportTime = lastTime == null ? 0 : lastTime;
            long currentTimeMillis = System.currentTimeMillis();
            //避免短期内同一事件多次上报
            if (currentTimeMillis - lastReportTime > 1000) {
                // The time is recorded here, while checkCollect holds the mutex, so a second event
                // with the same key within 1000 ms is rejected.
                lastReportTimes.put(cacheKey, Long.valueOf(currentTimeMillis));
                return true;
            }
        }
        return false;
    }
}
