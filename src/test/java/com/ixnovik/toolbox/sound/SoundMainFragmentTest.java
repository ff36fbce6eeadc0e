/*
 * Robolectric tests of the measuring screen, with LoudRecorderShadow making the recorder's max
 * amplitude whatever a test sets. host() grants or denies RECORD_AUDIO and then attaches the
 * fragment. poll() sets an amplitude and advances the main looper so the fragment's scheduled
 * sampling can read it. The tests cover the low/avg/high readouts and timer, the status bands,
 * stopping into SoundResultActivity with a historyData extra, a denied permission leaving the
 * recorder unset, and the legend dialog. SoundRecorder keeps static state, so stopRecorder ends
 * any recording a test leaves running.
 */
package com.ixnovik.toolbox.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.device.SoundRecorder;

import com.ixnovik.toolbox.databinding.ToolboxFragmentSoundMainBinding;
import com.ixnovik.toolbox.sound.repo.SoundHistoryData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoudRecorderShadow.class)
public class SoundMainFragmentTest {
    private FragmentActivity activity;
    private SoundMainFragment fragment;

    /**
     * The permission is set on the shadow application before the activity is built, so the
     * fragment's permission check sees it.
     */
    private ToolboxFragmentSoundMainBinding host(boolean micGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (micGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        }
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SoundMainFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment.getBinding();
    }

    private void poll(int amplitude) {
        LoudRecorderShadow.amplitude = amplitude;
        // Half a second of looper time per reading gives the fragment's posted sampling work room
        // to run with the new amplitude.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @After
    public void stopRecorder() {
        // SoundRecorder.recording is static and outlives the test, so a recording left running
        // would affect the next test.
        if (SoundRecorder.recording.get()) {
            SoundRecorder.INSTANCE.stop();
        }
    }

    @Test
    public void grantedMeasuresThenOpensResult() {
        ToolboxFragmentSoundMainBinding binding = host(true);
        binding.btnStart.performClick();
        assertTrue(SoundRecorder.recording.get());

        // Two readings of 60 and 20 dB should give low 20, high 60 and avg (60 + 20) / 2 = 40.
        poll(1000); // 60 dB
        poll(10);   // 20 dB
        assertEquals("20", binding.lowValue.getText().toString());
        assertEquals("40", binding.avgValue.getText().toString());
        assertEquals("60", binding.highValue.getText().toString());
        // While recording, the info text shows an elapsed time in two-digit mm:ss form.
        assertTrue(binding.tvTestInfo.getText().toString().matches("\\d\\d:\\d\\d"));
        // The status follows the latest reading, 20 dB.
        assertEquals("安静，几乎感觉不到", binding.tvStatus.getText().toString());

        // A second tap on the start button stops the recording and starts SoundResultActivity.
        binding.btnStart.performClick();
        assertFalse(SoundRecorder.recording.get());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoundResultActivity.class.getName(), started.getComponent().getClassName());
        // The result screen reads the measurement from this same "historyData" key.
        SoundHistoryData data = (SoundHistoryData) started.getSerializableExtra("historyData");
        assertEquals(20, data.lowValue);
        assertEquals(40, data.avgValue);
        assertEquals(60, data.highValue);
        // The recording file is expected in the app cache directory with a sound_ prefix.
        assertTrue(data.path.startsWith(activity.getCacheDir().getAbsolutePath() + "/sound_"));
        assertEquals("开始测量", binding.tvTestInfo.getText().toString());
    }

    @Test
    public void deniedRecordsNothing() {
        ToolboxFragmentSoundMainBinding binding = host(false);
        binding.btnStart.performClick();
        // The first tap only requests the permission, and the test then answers the request as
        // denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A second of looper time lets any delayed start work run, so the asserts below also cover
        // late recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(SoundRecorder.recording.get());
        // No MediaRecorder is created when the permission is refused.
        assertNull(SoundRecorder.mediaRecorder);
        assertEquals("开始测量", binding.tvTestInfo.getText().toString());
    }

    @Test
    public void statusBandsShareTheirEdgesWithTheLowerBand() {
        ToolboxFragmentSoundMainBinding binding = host(true);
        binding.btnStart.performClick();
        // Each reading lies on a band's upper edge and must show that band, not the next one up.
        // The last reading, at 92 dB, lies above the 90 dB edge.
        int[] amplitudes = {100, 1000, 3163, 31623, 40000}; // 40, 60, 70, 90, 92 dB
        String[] bands = {"安静，轻声说话", "正常，室内谈话", "吵闹，手机铃声", "噪音，闹钟声音", "听力受损，暂时失聪"};
        for (int i = 0; i < amplitudes.length; i++) {
            poll(amplitudes[i]);
            assertEquals(bands[i], binding.tvStatus.getText().toString());
        }
    }

    @Test
    public void statusTextOpensLegendAndOkClosesIt() {
        ToolboxFragmentSoundMainBinding binding = host(true);
        // Tapping the status text opens the legend as a SoundLevelDialogFragment in the child
        // fragment manager, tagged with its class name.
        binding.tvStatus.performClick();
        // The show is committed asynchronously, so the pending transactions are run before the
        // lookup.
        fragment.getChildFragmentManager().executePendingTransactions();
        SoundLevelDialogFragment dialog = (SoundLevelDialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(SoundLevelDialogFragment.class.getName());
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        // OK dismisses the dialog, and once the removal is executed no fragment is left under the
        // tag.
        dialog.getBinding().tvOk.performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(SoundLevelDialogFragment.class.getName()));
    }
}
