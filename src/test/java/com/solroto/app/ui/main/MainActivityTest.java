/*
 * Robolectric tests of the main screen. They cover the three bottom tabs and their pages, tab taps
 * and switchHomeTab event-bus calls turning the pager, the back press exit dialog, values written
 * to MMKV, the home interstitial timer and the activity tracker. start() builds and resumes
 * MainActivity and then idles the main looper. Some tests replace the static remote config, so
 * tearDown restores a default one and destroys any screen still open.
 */
package com.solroto.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixnovik.privacy.ui.PrivacySettingsFragment;
import com.ixnovik.toolbox.sound.SoundHistoryFragment;
import com.ixnovik.toolbox.sound.SoundMainFragment;
import com.tencent.mmkv.MMKV;
import com.tranquility.apparatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.splash.AdCache;
import app.ad.interaction.AppInteractionAdManager;
import app.eventbus.EventBus;
import app.eventbus.EmptyEventAction;
import app.track.ActivityTracker;
import apputil.AppUtils;
import config.AppConfig;
import config.RemoteConfig;
import dialog.ExitDialog;
import eventbus.MethodCall;
import kotlin.jvm.functions.Function2;
import navitem.NavigationItem;
import tablayout.BottomTabLayout;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    // Android creates the manifest's providers when the app starts; Robolectric only on first use.
    @Before
    public void appStart() {
        // Acquiring a client for this authority forces Robolectric to create the provider, and the
        // client is closed at once because only the creation matters.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.tranquility.apparatus.util_kit.provider").close();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs the work the activity posted during setup, so tabs and pages exist before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static BottomTabLayout tabs(MainActivity activity) {
        return activity.getBinding().navTab.s.itemController;
    }

    @After
    public void tearDown() {
        // A fresh RemoteConfig undoes any config a test put into the static field.
        AppConfig.remoteConfig = new RemoteConfig();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // A1: the launcher shows 测量/历史/我的 with the first checked, and all three pages exist.
    @Test
    public void launchShowsThreeTabsAndPages() {
        MainActivity activity = start();
        BottomTabLayout tabs = tabs(activity);
        List<String> titles = new ArrayList<>();
        // The items list is read as plain objects and cast to NavigationItem to reach each title
        // view.
        for (Object item : tabs.items) {
            titles.add(((NavigationItem) item).titleView.getText().toString());
        }
        assertEquals(List.of("测量", "历史", "我的"), titles);
        assertEquals(0, tabs.selectedIndex);
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        // containsAll checks only that the three pages are present, not their order or any other
        // fragments.
        assertTrue(pages.containsAll(List.of(SoundMainFragment.class, SoundHistoryFragment.class, PrivacySettingsFragment.class)));
    }

    // A2: tapping a tab checks it and turns the pager to its page.
    @Test
    public void tapTabShowsItsPage() {
        MainActivity activity = start();
        BottomTabLayout tabs = tabs(activity);
        // Index 2 is the 我的 tab, per the titles checked in the first test.
        tabs.items.get(2).performClick();
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(2, tabs.selectedIndex);
        tabs.items.get(0).performClick();
        assertEquals(0, activity.getBinding().viewPager.getCurrentItem());
    }

    // A3: back stores exitWpChecked (switch on) and shows the exit dialog; 再看看 stays, 退出 closes.
    @Test
    public void backShowsExitDialog() {
        // The config is replaced before start() so the screen reads it, and tearDown restores the
        // default.
        AppConfig.remoteConfig = new RemoteConfig(false, new RemoteConfig.Switch(0, 0, 1), new RemoteConfig.HomeInsertAd(0, 0, 0));
        MainActivity activity = start();
        activity.onBackPressed();
        // The back press is expected to write exitWpChecked as true into the "midas_config_store"
        // MMKV instance.
        assertTrue(MMKV.mmkvWithID("midas_config_store", 2).decodeBool("exitWpChecked"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        // 再看看 dismisses the dialog and leaves the activity running, and a second back press brings
        // a new dialog whose confirm button finishes it.
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    // A4: each resume stores the time of the last main-screen show.
    @Test
    public void resumeStoresLastMainShow() {
        long before = System.currentTimeMillis();
        start();
        long stored = MMKV.mmkvWithID("midas_config_store", 2).decodeLong("lastMainShow");
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
    }

    // A5: the home interstitial attempt runs after first_show seconds; no ad comes, none is counted.
    @Test
    public void homeInterstitialTimerRuns() {
        AppConfig.remoteConfig = new RemoteConfig(true, new RemoteConfig.Switch(0, 0, 0), new RemoteConfig.HomeInsertAd(3, 0, 2));
        // The count is read before start() so the assert can show that the timed attempt added no
        // show.
        int shows = MMKV.mmkvWithID("AppInteractionAdManager").decodeInt("showCount");
        // With the ad cache empty, the attempt has no ad to display.
        AdCache.INSTANCE.getCachedAds().clear();
        start();
        // Right after start the attempt is scheduled and waiting. Four seconds of looper time
        // later its job must have completed.
        assertTrue(AppInteractionAdManager.nextJob.isActive());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(AppInteractionAdManager.nextJob.isCompleted());
        assertEquals(shows, MMKV.mmkvWithID("AppInteractionAdManager").decodeInt("showCount"));
    }

    // A6: a switchHomeTab call with a tab type through the event bus switches to that tab.
    @Test
    public void switchHomeTabCallSwitchesTab() {
        MainActivity activity = start();
        // Each registered listener is called directly, over a copy of the static list. The raw
        // Function2 cast is needed to invoke it through the wildcard type.
        for (Function2<MethodCall, ?, ?> listener : new ArrayList<>(EventBus.listeners)) {
            ((Function2) listener).invoke(new MethodCall("switchHomeTab", MainViewModel.TAB_MINE), EmptyEventAction.instance);
        }
        // TAB_MINE is expected to land on index 2 in both the pager and the tab layout.
        assertEquals(2, activity.getBinding().viewPager.getCurrentItem());
        assertEquals(2, tabs(activity).selectedIndex);
    }

    // A7: the provider set the app holder and registered the tracker, which follows the screen.
    @Test
    public void trackerFollowsForeground() {
        // Only the provider created in appStart can have set the holder, so this confirms it ran.
        assertEquals(RuntimeEnvironment.getApplication(), AppUtils.instance);
        // A fresh process: the static tracker holds nothing from earlier tests' activities.
        ActivityTracker tracker = ActivityTracker.callbacks;
        tracker.activities.clear();
        tracker.startedCount = 0;
        tracker.isBackground = true;
        MainActivity activity = start();
        assertEquals(activity, ActivityTracker.currentActivity());
        assertFalse(tracker.isBackground);
        // Pausing and stopping the only started activity should move the tracker to the
        // background.
        controller.pause().stop();
        assertTrue(tracker.isBackground);
        controller.destroy();
        // The controller is already destroyed, so it is cleared to stop tearDown from destroying
        // it a second time.
        controller = null;
    }
}
