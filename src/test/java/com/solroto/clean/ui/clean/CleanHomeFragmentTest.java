/*
 * Tests NewPlusCleanMainFragment inside CleanHomeActivity against files written to shadow external
 * storage and the shared JunkScanner singleton. A scan runs on its own thread, so the tests poll
 * scanState before they read results; after a clean, the home shows its completed view, and the
 * finish screen's card moves on. Other tests cover the missing storage permission, a saved result
 * that is not yet due for cleaning, and a remote switch that shows the news tab. Analytics are
 * turned off for each test and turned back on afterwards.
 */
package com.solroto.clean.ui.clean;

import static com.ixnovik.toolbox.sound.SoundResultActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.ui.clean.activity.CleanHomeActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.tencent.mmkv.MMKV;
import com.tranquility.apparatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clean.PrefsHelper;
import app.clean3.CleanItemProvider;
import app.track2.TrackCollect;
import apputil.AppUtils;
import config.AppConfig;
import config.RemoteConfig;
import scanner.JunkScanner;
import utils.KvStore;

@RunWith(RobolectricTestRunner.class)
public class CleanHomeFragmentTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        // MMKV must be initialised before any MMKV instance is opened.
        MMKV.initialize(app);
        // Page analytics would reach app.track.AppConfig, whose class cannot initialise while its
        // strings stay hidden (see AnalyticsPathTest); keep this test off that path.
        TrackCollect.enabled = false;
        // A default remote config; the last test replaces it to switch the news tab on.
        AppConfig.remoteConfig = new RemoteConfig();
    }

    @After
    public void tearDown() {
        // Restores analytics so tests that run later keep their normal path.
        TrackCollect.enabled = true;
    }

    /**
     * Builds the host activity and idles the main looper so its fragment transaction is committed
     * before the fragment is fetched from frame_layout.
     */
    private NewPlusCleanMainFragment open() {
        CleanHomeActivity host = Robolectric.buildActivity(CleanHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (NewPlusCleanMainFragment) host.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The junk scan runs on its own thread and reports on the main thread. */
    private static void awaitScan() throws InterruptedException {
        // Polls until the shared scanner reports scanState 1, the state in which the first test
        // reads the finished totals.
        await(() -> JunkScanner.getInstance().scanState == 1);
    }

    /**
     * Creates any missing parent directories, then writes the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static String text(NewPlusCleanMainFragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void dueCleanScansCachesAndInstallersIntoTheSharedScanner() throws Exception {
        grantStorage();
        File ext = Environment.getExternalStorageDirectory();
        // A 3 MB file under an app's cache directory and a 1 MB .apk count as junk, while the 1 MB
        // .txt does not: 3 + 1 = 4 MB in two items, shown as 4.00 MB.
        write(new File(ext, "Android/data/com.example.app/cache/img/a.tmp"), 3 * 1024 * 1024);
        write(new File(ext, "Download/old.apk"), 1024 * 1024);
        write(new File(ext, "Download/keep.txt"), 1024 * 1024);
        NewPlusCleanMainFragment fragment = open();
        awaitScan();
        assertEquals(4L * 1024 * 1024, JunkScanner.getInstance().totalSize);
        assertEquals(2, JunkScanner.getInstance().getJunkCount());
        assertEquals("4.00", text(fragment, R.id.tv_scan_size));
        assertEquals("MB", text(fragment, R.id.tv_scan_unit));
        assertEquals("扫描完成", text(fragment, R.id.tv_scan_state));
    }

    @Test
    public void aJunkCleanShowsTheCompletedViewAndTheFinishCardMovesOn() throws Exception {
        grantStorage();
        File junk = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.app/cache/b.tmp");
        write(junk, 1024 * 1024);
        NewPlusCleanMainFragment home = open();
        awaitScan();
        // The clean screen, built after the scan, works from the same shared scanner; clicking
        // clean and then confirming deletes the cache file.
        CleanBigFileActivity clean = Robolectric.buildActivity(CleanBigFileActivity.class).setup().get();
        clean.findViewById(R.id.tv_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        // The existing fragment switches to its completed view, and a newly opened home also skips
        // the scan view.
        assertEquals(View.VISIBLE, home.completeView().getVisibility());
        assertEquals(View.GONE, open().scanView().getVisibility());

        // Resets the provider's index before the finish screen is built from the captured intent;
        // its card must then show a title other than the one-key clean.
        CleanItemProvider.Companion.getInstance().index = -1;
        Intent finish = shadowOf(clean).getNextStartedActivity();
        NewCleanFinishPlusActivity screen = Robolectric.buildActivity(NewCleanFinishPlusActivity.class, finish).setup().get();
        assertNotEquals("一键清理", ((TextView) screen.findViewById(R.id.tv_card_title)).getText().toString());
    }

    @Test
    public void withoutStoragePermissionItAsksForIt() {
        // Without storage permission, the permission button and the scan view are both visible.
        NewPlusCleanMainFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.btn_permission).getVisibility());
        assertEquals(View.VISIBLE, fragment.scanView().getVisibility());
    }

    @Test
    public void notDueWithASavedResultShowsTheCompletedViewAndNewsFollowsTheSwitches() {
        grantStorage();
        // Marking the clean as done and saving a 12.00 MB result makes the home show the completed
        // view without scanning.
        PrefsHelper.markDone("save_now_clean_time");
        KvStore.putString("mkv_key_home_cleaned_data", "{\"resultSize\":\"12.00\",\"unit\":\"MB\"}");
        NewPlusCleanMainFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.completeView().getVisibility());
        assertEquals(View.GONE, fragment.scanView().getVisibility());
        assertEquals(View.GONE, fragment.newsTabView().getVisibility());

        // With the default config the news tab is hidden; a config whose Switch starts with 1
        // shows it on a newly opened home.
        AppConfig.remoteConfig = new RemoteConfig(true, new RemoteConfig.Switch(1, 0, 0), new RemoteConfig.HomeInsertAd());
        assertEquals(View.VISIBLE, open().newsTabView().getVisibility());
    }
}
