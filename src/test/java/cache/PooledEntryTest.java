/*
 * Covers four small reusable pieces: PooledEntry's per-thread pool, PageCache's inner Entry, a
 * ParcelData round trip through a Parcel, and LogcatLogger's level mapping. The pool test shows
 * that each thread gets its own entry, and that every lookup resets that entry's arguments to the
 * values the pool was built with.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.util.Log;

import app.cache.PageCache;
import app.config.PageCacheConfig;
import app.file.FileRef;

import eventbus.log.LogcatLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import parcel.ParcelData;

@RunWith(RobolectricTestRunner.class)
public class PooledEntryTest {

    @Test
    public void entryIsReusedPerThreadWithFreshArguments() throws Exception {
        PooledEntry.Pool<Object> pool = new PooledEntry.Pool<>(null, "SELECT * FROM T WHERE a=?", new String[]{"x"}, -1, -1);
        PooledEntry<Object> entry = pool.forCurrentThread();
        entry.args[0] = "changed";
        // Asking again on the same thread returns the same entry with args restored to {"x"}, so a
        // caller's changes never outlive the next lookup.
        assertSame(entry, pool.forCurrentThread());
        assertArrayEquals(new String[]{"x"}, entry.args);
        entry.args[0] = "changed";
        // current() on the owning thread acts like forCurrentThread(): it returns the same entry
        // and resets args.
        assertSame(entry, entry.current());
        assertEquals("x", entry.args[0]);

        AtomicReference<PooledEntry<Object>> other = new AtomicReference<>();
        // Called from another thread, current() yields a separate entry whose thread field is that
        // thread.
        Thread t = new Thread(() -> other.set(entry.current()));
        t.start();
        t.join();
        assertNotSame(entry, other.get());
        assertSame(t, other.get().thread);
    }

    @Test
    public void pageEntryKeepsItsFile() {
        PageCache cache = new PageCache(new PageCacheConfig());
        FileRef file = new FileRef();
        assertSame(file, cache.new Entry("n", "p", file, 0).getFile());
    }

    @Test
    public void parcelRoundTrip() {
        ParcelData data = new ParcelData();
        data.code = 3;
        data.message = "m";
        data.enabled = true;
        data.kind = 9;
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // The read position is rewound to 0 so that createFromParcel reads from the first written
        // field.
        parcel.setDataPosition(0);
        ParcelData back = ParcelData.CREATOR.createFromParcel(parcel);
        assertEquals(3, back.code);
        assertEquals("m", back.message);
        assertEquals(true, back.enabled);
        assertEquals(9, back.kind);
    }

    @Test
    public void logcatLoggerMapsLevelsAndDropsOff() {
        // ShadowLog is static, so it is cleared first to count only this test's entries.
        ShadowLog.clear();
        LogcatLogger logger = new LogcatLogger("ignored");
        logger.logMessage(Level.INFO, "info");
        logger.logMessage(Level.FINE, "fine");
        logger.logMessage(Level.OFF, "off");
        logger.logThrowable(Level.SEVERE, "bad", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventBus");
        // Level.OFF writes nothing, so four calls give three entries: INFO maps to Log.INFO, FINE
        // to Log.DEBUG and SEVERE to Log.ERROR. All three use the tag "EventBus", whatever the
        // constructor was given.
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        // For a throwable, the message is followed by a newline and then the exception's stack
        // trace text.
        assertEquals(true, logs.get(2).msg.startsWith("bad\njava.lang.IllegalStateException: boom"));
    }
}
