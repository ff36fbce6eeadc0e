/*
 * Robolectric tests of TwoSplashProxy, which loads two splash positions into a container and
 * reports each load or error, then completion, to a SplashListener. The listener here records
 * these events as strings. SplashFlags.ignoreTotalOpen is on during each test and off afterwards.
 * The tests advance main-looper time to drive the proxy's delays and cap.
 */
package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.AdRequestEntry;
import adnetwork.NoFillAdapter;
import app.track.ActivityTracker;
import apputil.AppUtils;
import callback.SplashListener;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import config.RemoteConfig;
import splash.SplashFlags;

@RunWith(RobolectricTestRunner.class)
public class TwoSplashProxyTest {
    private final List<String> events = new ArrayList<>();
    private final List<AdRequestEntry> ads = new ArrayList<>();
    private TwoSplashProxy proxy;

    @Before
    public void setUp() {
        AppUtils.instance = RuntimeEnvironment.getApplication();
        MMKV.initialize(AppUtils.instance);
        AdCache.INSTANCE.getCachedAds().clear();
        ActivityTracker.callbacks.activities.clear();
        SplashFlags.ignoreTotalOpen = true;
        proxy = new TwoSplashProxy("splash_1", "splash_2", new FrameLayout(AppUtils.instance), new SplashListener() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onAdLoaded(String posId, AdRequestEntry ad) {
                events.add("loaded " + posId);
                ads.add(ad);
            }

            @Override
            public void onError(String posId, String code, String msg) {
                events.add("error " + posId);
            }
        });
    }

    @After
    public void tearDown() {
        NoFillAdapter.fill = false;
        SplashFlags.ignoreTotalOpen = false;
        AppConfig.remoteConfig = new RemoteConfig();
    }

    private void idle(long ms) {
        // idleFor runs every main-looper task due within the given time, so delays and the cap are
        // reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void bothPositionsWithoutAdsEndTheSequence() {
        proxy.loadAd();
        idle(300);
        // With no fill, each position reports its error in order, and complete comes once, after
        // the second.
        assertEquals(List.of("error splash_1", "error splash_2", "complete"), events);
    }

    @Test
    public void secondAdWaitsForTheFirstToClose() {
        NoFillAdapter.fill = true;
        proxy.loadAd();
        idle(300);
        assertEquals(List.of("loaded splash_1", "loaded splash_2"), events);
        // The second ad has loaded but is held as pending while the first is showing.
        assertNotNull(proxy.getPendingAd());
        // Calling onClose on the first ad's adapter listener releases the pending second ad.
        ads.get(0).getAdapter().getListener().onClose();
        idle(10);
        assertEquals(null, proxy.getPendingAd());
        ads.get(1).getAdapter().getListener().onClose();
        idle(10);
        // complete comes only after the second ad has closed too.
        assertEquals("complete", events.get(events.size() - 1));
    }

    @Test
    public void thirtySecondCapEndsASequenceStillShowing() {
        NoFillAdapter.fill = true;
        proxy.loadAd();
        // After 29 s only the two loads are recorded; by 30.5 s the cap has ended the sequence
        // with complete, though no ad was closed.
        idle(29_000);
        assertEquals(2, events.size());
        idle(1_500);
        assertEquals("complete", events.get(2));
    }

    @Test
    public void secondFailingAfterTheFirstClosedCompletesOnce() {
        NoFillAdapter.fill = true;
        proxy.loadAd();
        idle(100);
        // Fill is turned off after the first load, so the second position fails once the first
        // closes. The sequence must still complete exactly once.
        NoFillAdapter.fill = false;
        ads.get(0).getAdapter().getListener().onClose();
        idle(3_000);
        assertEquals(List.of("loaded splash_1", "error splash_2", "complete"), events);
    }
}
