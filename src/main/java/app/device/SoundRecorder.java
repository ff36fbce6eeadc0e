package app.device;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The sound meter's one microphone recording. The screen prepares and starts mediaRecorder, then
 * posts RecorderPoller.TASK; the poller keeps the levels here and reports them to listener.
 */
public final class SoundRecorder {
    public static final SoundRecorder INSTANCE = new SoundRecorder();

    public static RecorderListener listener;
    public static MediaRecorder mediaRecorder;
    public static long startTime;
    public static final AtomicBoolean recording = new AtomicBoolean(false);
    public static final AtomicBoolean paused = new AtomicBoolean(false);
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Levels of the running measurement, in dB; count is the number of samples. */
    static int curLevel;
    static int minLevel;
    static int maxLevel;
    static long levelSum;
    static int count;

    private SoundRecorder() {
    }

    /** Takes one sample of the recorder's loudest amplitude since the last one. */
    static void sample(int level) {
        curLevel = level;
        if (count == 0) {
            minLevel = level;
            maxLevel = level;
        } else {
            minLevel = Math.min(minLevel, level);
            maxLevel = Math.max(maxLevel, level);
        }
        levelSum += level;
        count++;
    }

    static int avgLevel() {
        return count == 0 ? 0 : (int) (levelSum / count);
    }

    /**
     * Ends the measurement: stops polling and the recorder, then reports the final levels to
     * onFinish. A recorder that never started recording is only released.
     */
    public void stop() {
        boolean wasRecording = recording.getAndSet(false);
        handler.removeCallbacks(RecorderPoller.TASK);
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded; the file is then unusable anyway.
            }
            recorder.release();
        }
        long duration = System.currentTimeMillis() - startTime;
        int cur = curLevel, min = minLevel, avg = avgLevel(), max = maxLevel;
        curLevel = minLevel = maxLevel = count = 0;
        levelSum = 0;
        RecorderListener l = listener;
        if (wasRecording && l != null) {
            l.onFinish(cur, min, avg, max, duration);
        }
    }
}
