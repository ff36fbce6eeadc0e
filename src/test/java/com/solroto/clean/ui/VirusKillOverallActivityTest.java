/*
 * Tests VirusKillOverallActivity with storage permission granted and with it denied. RxJava's
 * computation scheduler is swapped for a TestScheduler and the main-thread scheduler for a
 * trampoline, so the scan's timed progress moves only when the test advances the clock, and each
 * UI update runs inline. The granted path checks the progress text, the finish page intent and the
 * stored file count; the denied path feeds denial results to the permission fragment and checks
 * its dialog.
 */
package com.solroto.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.tranquility.apparatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apputil.AppUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import permission.PermissionRequester;

@RunWith(RobolectricTestRunner.class)
public class VirusKillOverallActivityTest {
    private Application app;
    /**
     * Virtual clock that replaces the computation scheduler, so timed work moves only when
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppUtils.instance = app;
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // A trampoline main-thread scheduler runs UI updates inline, so views show the new
        // progress right after the clock advances.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resets both plugin hooks so later tests get the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void grantedScanRunsToHundredThenOpensTheFinishPage() {
        // Granting both storage permissions before setup lets the scan start as soon as the
        // activity is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VirusKillOverallActivity activity = Robolectric.buildActivity(VirusKillOverallActivity.class).setup().get();
        assertEquals("全盘杀毒", ((TextView) activity.findViewById(R.id.page_title_text)).getText().toString());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals("19%", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        // After 24 virtual seconds in total the progress reads 100%, and the activity has started
        // the finish page for function 107 with "used" set.
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanSecurityFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(107, next.getIntExtra("function_id", 0));
        assertTrue(next.getBooleanExtra("used", false));
        int scanned = app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getInt("all_virus_kill_num", 0);
        // The stored count of scanned files must lie between 10000 and 50000 inclusive.
        assertTrue(scanned >= 10000 && scanned <= 50000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStorageShowsTheDialogAndExitCloses() {
        // No permission is granted here; the requester fragment is looked up by its tag and given
        // both denial results directly.
        VirusKillOverallActivity activity = Robolectric.buildActivity(VirusKillOverallActivity.class).setup().get();
        PermissionRequester.RequestFragment asker = (PermissionRequester.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PermissionRequester");
        asker.onRequestPermissionsResult(42,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling lets the denial handling show its dialog before the dialog is read.
        ShadowLooper.idleMainLooper();
        android.view.Window window = ShadowDialog.getLatestDialog().getWindow();
        assertEquals("全盘杀毒无法使用，请先开启文件读写权限。", ((TextView) window.findViewById(R.id.content)).getText().toString());
        // The cancel button of the dialog closes the activity.
        window.findViewById(R.id.btnCancle).performClick();
        assertTrue(activity.isFinishing());
    }
}
