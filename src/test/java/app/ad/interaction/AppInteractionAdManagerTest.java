/*
 * Robolectric tests of the timed interstitial in AppInteractionAdManager, which keeps its show
 * count and last show time in the MMKV store named AppInteractionAdManager. Setup resets the ad
 * cache, the remote config and the activity tracker. It also starts one activity so the app counts
 * as foregrounded. The tests move that activity to the background and back, advance the main
 * looper, and read the counters from the store.
 */
package app.ad.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ads.splash.AdCache;
import adnetwork.NoFillAdapter;
import app.track.ActivityTracker;
import apputil.AppUtils;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import config.RemoteConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@RunWith(RobolectricTestRunner.class)
public class AppInteractionAdManagerTest {
    private MMKV kv;
    private ActivityController<Activity> activity;

    @Before
    public void setUp() {
        AppUtils.instance = RuntimeEnvironment.getApplication();
        MMKV.initialize(AppUtils.instance);
        kv = MMKV.mmkvWithID("AppInteractionAdManager");
        AdCache.INSTANCE.getCachedAds().clear();
        ActivityTracker.callbacks.activities.clear();
        ActivityTracker.callbacks.startedCount = 0;
        ActivityTracker.callbacks.isBackground = true;
        AppUtils.instance.registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        NoFillAdapter.fill = false;
        AppUtils.instance.unregisterActivityLifecycleCallbacks(ActivityTracker.callbacks);
        AppConfig.remoteConfig = new RemoteConfig();
    }

    /** Started the way MainActivity starts it; the first wait is 5 s. */
    private void startTimer() {
        // Launches StartCoroutine in the manager's scope with the default context and start, and
        // stores the job in nextJob.
        AppInteractionAdManager.nextJob = BuildersKt.launch(AppInteractionAdManager.scope,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(null));
    }

    @Test
    public void timerShowsTheLoadedInterstitialAndCountsIt() {
        // With these settings the count is still 0 after 4 s and is 1 after 6 s, which fits the 5
        // s first wait.
        AppConfig.remoteConfig = new RemoteConfig(true, new RemoteConfig.Switch(), new RemoteConfig.HomeInsertAd(5, 30, 3));
        NoFillAdapter.fill = true;
        startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, kv.decodeInt("showCount"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, kv.decodeInt("showCount"));
        // The last show time is a wall-clock millisecond value written by the show just made.
        assertTrue(System.currentTimeMillis() - kv.decodeLong("lastShowTime") < 60_000);
    }

    @Test
    public void inBackgroundItRetriesEveryIntervalUntilTheDailyLimit() {
        AppConfig.remoteConfig = new RemoteConfig(true, new RemoteConfig.Switch(), new RemoteConfig.HomeInsertAd(1, 10, 2));
        NoFillAdapter.fill = true;
        // The count starts at one recorded show, so one more show reaches this config's limit.
        kv.encode("showCount", 1);
        kv.encode("lastShowTime", System.currentTimeMillis());
        // The attempt at 5 s falls while the activity is stopped and is skipped; after it resumes,
        // the retry within 10 s raises the count to 2.
        activity.pause().stop();
        startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, kv.decodeInt("showCount"));

        // the limit (2) is reached: a skipped attempt is not retried
        activity.pause().stop();
        startTimer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Even after 60 s in the foreground the count stays at 2.
        assertEquals(2, kv.decodeInt("showCount"));
    }
}
