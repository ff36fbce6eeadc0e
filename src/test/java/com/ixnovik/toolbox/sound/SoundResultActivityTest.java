/*
 * Robolectric tests of the result screen, which is opened with a SoundHistoryData extra. They
 * check the status word, the formatted date and the low/high values, and that saving writes a row,
 * hides the save button, shows a toast and posts true on SoundHistoryBus. The static helpers open,
 * measurement, await and offMain are package-visible, and the history test imports offMain for its
 * database calls.
 */
package com.ixnovik.toolbox.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixnovik.toolbox.databinding.ToolboxActivitySoundResultBinding;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;
import com.ixnovik.toolbox.sound.repo.SoundHistoryStore;

import apputil.AppUtils;
import events.SoundHistoryBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundResultActivityTest {

    @Before
    public void appHolder() {
        // Points the static app holder at this test's application before the screen or store is
        // used.
        AppUtils.instance = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the activity from an explicit intent carrying the measurement under "historyData" and
     * returns its binding after setup.
     */
    static ToolboxActivitySoundResultBinding open(SoundHistoryData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundResultActivity.class);
        intent.putExtra("historyData", data);
        return Robolectric.buildActivity(SoundResultActivity.class, intent).setup().get().getBinding();
    }

    /**
     * Builds a record with low = avg - 10 and high = avg + 10 and a 12000 ms duration. For
     * example, measurement(65, t) gives 55/65/75.
     */
    static SoundHistoryData measurement(int avg, long time) {
        return new SoundHistoryData(0, time, "", 12000L, avg - 10, avg, avg + 10, "/cache/sound_1.amr");
    }

    /** Runs the main looper until the condition holds (the save runs on an IO thread). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of running the looper's due tasks and sleeping 20 ms, which is about 5
        // s of real time before the assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Room refuses the main thread: database reads of the tests run here. */
    static <T> T offMain(java.util.concurrent.Callable<T> read) throws Exception {
        // Each call gets its own single-thread executor. get() blocks for the result and rethrows
        // a failure wrapped in ExecutionException.
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(read).get();
        } finally {
            // Shutting down in finally releases the thread even when the read throws.
            executor.shutdown();
        }
    }

    @Test
    public void showsMeasurementAndSaveStoresRow() throws Exception {
        Calendar time = Calendar.getInstance();
        // Only the calendar fields down to the minute are set, which matches the minute precision
        // of the date shown below. The stored time must still equal the exact millisecond value
        // passed in.
        time.set(2024, Calendar.MARCH, 5, 14, 7);
        ToolboxActivitySoundResultBinding binding = open(measurement(65, time.getTimeInMillis()));
        // An average of 65 falls in the 吵闹 band.
        assertEquals("吵闹", binding.tvStatus.getText().toString());
        assertEquals("2024/03/05 14:07", binding.tvDate.getText().toString());
        assertEquals("55", binding.lowValue.getText().toString());
        assertEquals("75", binding.highValue.getText().toString());

        binding.tvSave.performClick();
        // The save runs on an IO thread, so the test waits for the button to disappear before
        // checking the toast, the bus and the row.
        await(() -> binding.tvSave.getVisibility() == View.GONE);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.TRUE, SoundHistoryBus.changes.getValue());
        List<SoundHistoryData> rows = offMain(() -> SoundHistoryStore.database().dao().loadAll());
        assertEquals(1, rows.size());
        assertEquals(65, rows.get(0).avgValue);
        assertEquals(time.getTimeInMillis(), rows.get(0).time);
    }

    @Test
    public void statusWordBandsEndOnTheirUpperEdge() {
        // The pairs place each band's upper edge inside it. For example, 40 stays 安静 and 41
        // becomes 正常, 60 is still 正常, 70 is 吵闹, 90 is 噪音 and 91 is 听力受损.
        int[] averages = {40, 41, 60, 70, 90, 91};
        String[] words = {"安静", "正常", "正常", "吵闹", "噪音", "听力受损"};
        for (int i = 0; i < averages.length; i++) {
            assertEquals(words[i], open(measurement(averages[i], 0L)).tvStatus.getText().toString());
        }
    }
}
