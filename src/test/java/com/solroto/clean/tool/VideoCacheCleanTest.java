/*
 * Runs two cache-cleaning screens under Robolectric against a cache directory of zero bytes on
 * emulated external storage, then checks the sizes they show, that tapping the delete button
 * removes the directory, and which screen opens next with which extras. Each test fills the cache
 * first, then builds the activity and idles the main looper so its scan has finished before any
 * view is read. The clean time each tool stores in the "key_caches_files" preferences is read back
 * to show the clean was recorded.
 */
package com.solroto.clean.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.tranquility.apparatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import apputil.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheCleanTest {
    /**
     * Bytes in one mebibyte; 2 * MB = 2097152 is what the first screen shows as "2.0" and
     * "2.00MB".
     */
    private static final int MB = 1024 * 1024;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so code that reaches the application through this
        // static holder finds the Robolectric one.
        AppUtils.instance = app;
    }

    /**
     * Writes one file, a.bin, of the given size under Android/data/<pkg>/cache/sub and returns the
     * cache directory, the parent of sub, so a test can check that the whole directory is gone
     * after the clean, not just the file.
     */
    private static File fillCache(String pkg, int bytes) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache/sub");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            out.write(new byte[bytes]);
        }
        return dir.getParentFile();
    }

    /**
     * Takes the activity through its full lifecycle to resumed, then advances the main looper
     * clock by two seconds so work posted with a delay, such as the scan, has run before sizes are
     * read.
     */
    private static <T extends Activity> T startAndScan(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs what the click posted, such as starting the next screen,
        // before the assertions look for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives 0 when nothing was stored under key, so a positive value proves the tool saved its
     * clean time.
     */
    private long cleanTime(String key) {
        return app.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getLong(key, 0L);
    }

    @Test
    public void gifShowMeasuresDeletesTheCacheAndOpensTheResult() throws IOException {
        File cache = fillCache("com.smile.gifmaker", 2 * MB);
        GifShowActivity activity = startAndScan(GifShowActivity.class);
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.tv_gabsize)).getText().toString());
        assertEquals("清理 2.00MB", ((TextView) activity.findViewById(R.id.tv_delete)).getText().toString());

        click(activity, R.id.tv_delete);
        assertFalse(cache.exists());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The data extra carries the bytes cleaned, here the whole 2 MiB the scan found.
        assertEquals(2L * MB, result.getLongExtra("data", 0L));
        assertEquals(app.getString(R.string.tool_gif_show_clear), result.getStringExtra("title"));
        assertTrue(cleanTime("gif_show_clean_time") > 0L);
    }

    @Test
    public void gifShowWithAnEmptyCacheOpensItsOwnFinishScreen() {
        // No cache is written, so the scan finds zero bytes; the button then shows the finish
        // label, and a tap opens the finish screen instead of the result screen and closes this
        // one.
        GifShowActivity activity = startAndScan(GifShowActivity.class);
        assertEquals("完成", ((TextView) activity.findViewById(R.id.tv_delete)).getText().toString());
        click(activity, R.id.tv_delete);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(app.getString(R.string.tool_gif_show_clear), finish.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tikTokDeletesTheCacheAndReportsTheSelectedShare() throws IOException {
        // Ten MiB, 10485760 bytes, under the package the second tool scans.
        File cache = fillCache("com.ss.android.ugc.aweme", 10 * MB);
        TikTokCleanActivity activity = startAndScan(TikTokCleanActivity.class);
        // After the scan, 7.00MB of the 10 MiB is shown as selected.
        assertEquals("已选：7.00MB", ((TextView) activity.findViewById(R.id.tv_garbage_size)).getText().toString());

        // Unticking the 30% share leaves 70% of the bytes selected.
        click(activity, R.id.tv_select2);
        assertEquals("清理 7.00MB", ((TextView) activity.findViewById(R.id.tv_delete)).getText().toString());
        click(activity, R.id.tv_delete);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatCleanResultActivity.class.getName(), result.getComponent().getClassName());
        // The expected count is 10 MiB times 0.7f in float arithmetic, truncated to long: 10485760
        // * 0.7f rounds to 7340032.0, which is exactly 7 MiB, the 7.00MB on the button.
        assertEquals((long) (10L * MB * 0.7f), result.getLongExtra("data", 0L));
        assertEquals(app.getString(R.string.tool_tik_tok_clear), result.getStringExtra("title"));
        assertFalse(cache.exists());
        assertTrue(cleanTime("tik_tok_clean_time") > 0L);
    }
}
