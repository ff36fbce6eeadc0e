/*
 * Robolectric tests of the sound history list. Each test saves its records through the store on a
 * worker thread, hosts the fragment in a bare FragmentActivity, then polls the main looper until
 * the adapter and view holders match the database. The tests cover newest-first order, the empty
 * state, reloading after a SoundHistoryBus post, the play and stop toggle on a recording backed by
 * ShadowMediaPlayer, and swipe-to-delete. host() keeps the activity controller so that closeScreen
 * can tear the screen down after each test.
 */
package com.ixnovik.toolbox.sound;

import static com.ixnovik.toolbox.sound.SoundResultActivityTest.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.ixnovik.toolbox.databinding.ToolboxItemSoundHistoryBinding;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;
import com.ixnovik.toolbox.sound.repo.SoundHistoryStore;
import com.ixnovik.toolbox.sound.repo.SoundHistoryStoreKt;
import com.tranquility.apparatus.R;

import apputil.AppUtils;
import events.SoundHistoryBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SoundHistoryFragmentTest {
    /**
     * Set by host() and read by the tests for the fragment's binding and stateful delegate.
     */
    private SoundHistoryFragment fragment;
    /**
     * Null until host() runs, so closeScreen skips tests that never built a screen.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void appHolder() {
        // Points the static app holder at this test's Robolectric application before any store or
        // screen call is made.
        AppUtils.instance = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a record with id 0, a 5000 ms duration, low = avg - 5 and high = avg + 5, and a path
     * made unique by the time. For example, save(50, 1_000L) gives 45/50/55 and
     * "/cache/sound_1000.amr". The record is returned so a caller can reuse its path.
     */
    private static SoundHistoryData save(int avg, long time) throws Exception {
        SoundHistoryData data = new SoundHistoryData(0, time, "", 5000L, avg - 5, avg, avg + 5,
                "/cache/sound_" + time + ".amr");
        // Room rejects main-thread access, so the write runs through offMain, which blocks until
        // it has finished.
        offMain(() -> SoundHistoryStoreKt.saveSoundHistory(data));
        return data;
    }

    /** The history screen observes a process-wide bus: each test's screen is closed after it. */
    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private RecyclerView host() {
        // setup() drives the activity through create, start and resume before the fragment is
        // added, and the controller is kept for closeScreen.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        fragment = new SoundHistoryFragment();
        // commitNow attaches the fragment synchronously, so its binding exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getBinding().recyclerView;
    }

    /**
     * Runs up to 250 rounds. Each round advances the main looper clock by 20 ms and sleeps 10 ms
     * of real time so background database work can finish. That allows about 5 s of looper time
     * and 2.5 s of real time, and the final assert fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A position with no laid-out holder yields null and then a NullPointerException, so callers
     * await the holder first.
     */
    @SuppressWarnings("unchecked")
    private static ToolboxItemSoundHistoryBinding row(RecyclerView list, int position) {
        return ((QuickViewBindingItemBinder.BinderVBHolder<ToolboxItemSoundHistoryBinding>)
                list.findViewHolderForAdapterPosition(position)).getViewBinding();
    }

    private static int icon(ToolboxItemSoundHistoryBinding row) {
        // The shadow records the resource id the drawable was created from, which lets tests
        // compare the icon with mipmap ids.
        return shadowOf(row.ivPlayStatus.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsSavedMeasurementsNewestFirstAndReloadsAfterSave() throws Exception {
        // The record with time 2_000 is newer, so it should sit at position 0 and the avg-50
        // record at position 1.
        save(50, 1_000L);
        save(70, 2_000L);
        RecyclerView list = host();
        // Layout lags behind the adapter count, so the test also waits for the holder at position
        // 1.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("70", row(list, 0).tvAvgValue.getText().toString());
        // Position 1 holds the record saved with avg 50, whose high is 50 + 5 = 55, and its 5000
        // ms duration shows as "00:05".
        assertEquals("55", row(list, 1).tvHighValue.getText().toString());
        assertEquals("00:05", row(list, 1).tvDuration.getText().toString());
        // When rows exist the delegate shows no state view.
        assertNull(fragment.getStatefulDelegate().getStateView());

        save(60, 3_000L);
        // Posting true tells the observing fragment to reload. The assert below checks that the
        // bus value reads false once the reload has been handled.
        SoundHistoryBus.post(true);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Boolean.FALSE, SoundHistoryBus.changes.getValue());
    }

    @Test
    public void emptyDatabaseShowsEmptyState() throws Exception {
        host();
        await(() -> fragment.getStatefulDelegate().getStateView() != null
                && fragment.getStatefulDelegate().getStateView().findViewById(R.id.tv_empty) != null);
        TextView empty = fragment.getStatefulDelegate().getStateView().findViewById(R.id.tv_empty);
        assertEquals("暂无数据", empty.getText().toString());
    }

    @Test
    public void playButtonPlaysRecordingUntilTappedAgainOrEnded() throws Exception {
        SoundHistoryData data = save(50, 1_000L);
        // Registers the saved path with ShadowMediaPlayer as a 1000 ms clip with no preparation
        // delay, so playback can start for this row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(data.path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecyclerView list = host();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        ToolboxItemSoundHistoryBinding row = row(list, 0);
        assertEquals(R.mipmap.__toolbox_history_play, icon(row));

        // The first tap starts playback and shows the stop icon, and the second tap stops it and
        // restores the play icon.
        row.btnPlay.performClick();
        assertEquals(R.mipmap.__toolbox_history_stop, icon(row));
        row.btnPlay.performClick();
        assertEquals(R.mipmap.__toolbox_history_play, icon(row));

        row.btnPlay.performClick();
        assertEquals(R.mipmap.__toolbox_history_stop, icon(row));
        // Two seconds of looper time passes the 1000 ms clip length, so completion fires and the
        // icon returns to play without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.mipmap.__toolbox_history_play, icon(row));
    }

    @Test
    public void swipeLeftShowsDeleteWhichRemovesTheRecord() throws Exception {
        save(50, 1_000L);
        save(70, 2_000L);
        RecyclerView list = host();
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Position 0 is the newer avg-70 record, so deleting it should leave the avg-50 row.
        ToolboxItemSoundHistoryBinding row = row(list, 0);

        long t = SystemClock.uptimeMillis();
        View info = row.groupInfo;
        // The touch goes down at x = 400, moves to x = 250 (150 px left) and lifts there. The row
        // is expected to settle open at -90 dp, converted with the screen density and checked
        // within 0.5 px.
        info.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 10, 0));
        info.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 10, 0));
        info.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 250, 10, 0));
        assertEquals(-90 * info.getResources().getDisplayMetrics().density, info.getTranslationX(), 0.5f);

        row.tvDelete.performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("50", row(list, 0).tvAvgValue.getText().toString());
        // The database itself must also hold a single row, not just the adapter.
        assertEquals(1, offMain(() -> SoundHistoryStore.database().dao().loadAll()).size());
    }
}
