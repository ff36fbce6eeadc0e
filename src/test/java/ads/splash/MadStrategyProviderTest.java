/*
 * Robolectric tests of MadStrategyProvider.go, which takes a position id, an ad type and a
 * callback, then reports either a loaded AdRequestEntry or an error code with a message. Each test
 * first resets the shared static state the provider reads: the application context, MMKV, the ad
 * cache, the remote config and the activity tracker. Setup also starts one activity so the tracker
 * holds it. A test sets NoFillAdapter.fill to true when it expects an ad to load.
 */
package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import java.util.ArrayList;
import java.util.List;

import ad.AdRequestEntry;
import ad.AdType;
import adnetwork.NoFillAdapter;
import app.track.ActivityTracker;
import apputil.AppUtils;
import callbacks.AdCallback;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import config.RemoteConfig;
import topon.ToponInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MadStrategyProviderTest {
    private final List<String> errors = new ArrayList<>();
    private final List<AdRequestEntry> loaded = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onError(String code, String msg) {
            errors.add(code + ":" + msg);
        }

        @Override
        public void onLoaded(AdRequestEntry entry) {
            loaded.add(entry);
        }
    };

    @Before
    public void setUp() {
        AppUtils.instance = RuntimeEnvironment.getApplication();
        MMKV.initialize(AppUtils.instance);
        AdCache.INSTANCE.getCachedAds().clear();
        // With this config a position passes the global check; the switch-off test shows the
        // no-argument RemoteConfig fails it with -1.
        AppConfig.remoteConfig = new RemoteConfig(true, new RemoteConfig.Switch(), new RemoteConfig.HomeInsertAd());
        ActivityTracker.callbacks.activities.clear();
        ActivityTracker.callbacks.startedCount = 0;
        ActivityTracker.callbacks.isBackground = true;
        // The tracker only records the activity built on the next line because it is registered
        // first.
        AppUtils.instance.registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        NoFillAdapter.fill = false;
        AppUtils.instance.unregisterActivityLifecycleCallbacks(ActivityTracker.callbacks);
        // The config is a static field, so it is reset for the next test.
        AppConfig.remoteConfig = new RemoteConfig();
    }

    private void go(String posId, AdType type) {
        MadStrategyProvider.INSTANCE.go(posId, type, callback);
        // Results are delivered through the main looper, so idling it runs the callbacks before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noAdFromTheNetworkReachesOnError() {
        go("ad_home_insert", AdType.INTERSTITIAL);
        assertEquals(1, errors.size());
        // Code -3 is what an adapter returning no ad yields.
        assertEquals("-3", errors.get(0).split(":")[0]);
        assertEquals(0, loaded.size());
    }

    @Test
    public void switchOffAndBlankPositionStopBeforeAnyAdapter() {
        go("", AdType.INTERSTITIAL);
        AppConfig.remoteConfig = new RemoteConfig();
        go("ad_home_insert", AdType.INTERSTITIAL);
        // A blank position fails with -2 before the config is looked at; a valid position under
        // the default config fails with -1.
        assertEquals(List.of("-2:广告位不能为空", "-1:全局配置未开启"), errors);
    }

    @Test
    public void loadedAdIsCachedAndServedAgainFromTheCache() {
        NoFillAdapter.fill = true;
        go("ad_home_insert", AdType.INTERSTITIAL);
        AdRequestEntry first = loaded.get(0);
        assertEquals(true, first.getLoaded());
        assertEquals("topon", first.getPlatform());
        assertEquals(ToponInterstitialAd.class, first.getAdapter().getClass());
        // The loaded entry is kept in the cache under its position id.
        assertSame(first, AdCache.INSTANCE.getCachedAds().get("ad_home_insert"));

        NoFillAdapter.fill = false;
        // Fill is off, yet the request succeeds with the very same entry, so it is served from the
        // cache.
        go("ad_home_insert", AdType.INTERSTITIAL);
        assertEquals(2, loaded.size());
        assertSame(first, loaded.get(1));
        assertEquals(0, errors.size());
    }

    @Test
    public void rewardedNeedsATrackedActivityFullscreenVideoWithoutOneHasNoAdapter() {
        NoFillAdapter.fill = true;
        go("ad_reward", AdType.REWARDED);
        assertEquals(1, loaded.size());
        // With a tracked activity, a rewarded request gets a ToponAdapter rather than the
        // interstitial adapter.
        assertEquals(topon.ToponAdapter.class, loaded.get(0).getAdapter().getClass());
        // With no tracked activity, the fullscreen video request finds no adapter, fails with -1
        // and leaves nothing in the cache.
        ActivityTracker.callbacks.activities.clear();
        go("ad_video", AdType.FULLSCREEN_VIDEO);
        assertEquals(List.of("-1:未找到广告适配器"), errors);
        assertNull(AdCache.INSTANCE.getCachedAds().get("ad_video"));
    }
}
