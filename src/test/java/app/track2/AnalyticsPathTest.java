/*
 * Drives the analytics code from its public entry points and checks how far each path gets. A
 * tracked event is followed into the collector's coroutine scope. Registration, batch uploads and
 * app-list uploads run against a local TrackServer whose received list must stay empty. Each
 * failure is read back from a stack trace and matched against the HIDDEN_MEDIA_TYPE message text.
 */
package app.track2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import apputil.AppUtils;
import cn.solroto.api.model.AppBatchItem;
import cn.solroto.api.model.TrackEventParam;
import com.tencent.mmkv.MMKV;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import tracker.Tracker;
import trackserver.TrackServer;

/**
 * The analytics paths as far as they run: app.track.AppConfig's static block parses the hidden
 * (empty) media-type string, so its class can't initialise and every path that needs it stops
 * there, before the database and before the server.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsPathTest {
    /**
     * The exception message that each failing path's stack trace must contain.
     */
    private static final String HIDDEN_MEDIA_TYPE = "No subtype found for: \"\"";

    @Before
    public void setUp() {
        // The application holder and MMKV are set before every test, so each path starts from the
        // same application and storage.
        AppUtils.instance = RuntimeEnvironment.getApplication();
        MMKV.initialize(AppUtils.instance);
        // Collection is switched back on here because the first test turns it off partway through.
        TrackCollect.enabled = true;
    }

    @Test
    public void trackedEventReachesTheCollectorAndStopsAtAppConfig() throws Exception {
        Tracker.INSTANCE.track("home_tab_click");
        // the failed collection cancels the collector's scope (and with it later collections)
        Job scope = JobKt.getJob(TrackCollect.scope.getCoroutineContext());
        // The collection runs asynchronously, so the test polls up to 100 times at 100 ms, about
        // ten seconds in all, before reading the cancellation cause.
        for (int i = 0; i < 100 && !scope.isCancelled(); i++) {
            Thread.sleep(100);
        }
        String trace = Log.getStackTraceString(scope.getCancellationException().getCause());
        assertTrue(trace.contains("TrackCollect.shouldCollect"));
        assertTrue(trace.contains(HIDDEN_MEDIA_TYPE));

        // with collection switched off the event is dropped before AppConfig is read
        TrackCollect.enabled = false;
        assertFalse(TrackCollect.instance.shouldCollect(TrackEventParam.Companion.h5(1)));
    }

    @Test
    public void registrationAndUploadsStopBeforeTheServer() throws Exception {
        TrackServer server = TrackServer.start(0);
        try {
            // failCount is static, so it is reset before the call and counts only this
            // registration's failures; after three failures the call ends with a null result.
            TrackApiClient.failCount = 0;
            Object bean = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TrackApiClient.instance.register(cont));
            assertNull(bean);
            assertEquals(3, TrackApiClient.failCount);

            // Both upload calls report false instead of throwing.
            assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TrackApiClient.instance.batchReport(
                            Collections.singletonList(TrackEventParam.Companion.h5(2)), cont)));
            assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> TrackApiClient.instance.appBatch(
                            Collections.singletonList(new AppBatchItem("a.b", "a", "1", 1L)), cont)));

            // The catch takes LinkageError, the common parent of the class-initialisation errors,
            // so reaching fail() means the call returned normally.
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, cont) -> TrackRegister.instance.register("start", cont));
                fail();
            } catch (LinkageError e) {
                assertTrue(Log.getStackTraceString(e).contains(HIDDEN_MEDIA_TYPE));
            }
            // Not one request from the four calls reached the server.
            assertEquals(0, server.received().size());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop();
        }
    }
}
