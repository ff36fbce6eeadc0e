package app.device;

import android.media.MediaRecorder;

/** Polls the running SoundRecorder every 500 ms while it records. */
public final class RecorderPoller {
    public static final Runnable TASK = new Runnable() {
        @Override
        public void run() {
            MediaRecorder recorder = SoundRecorder.mediaRecorder;
            if (!SoundRecorder.recording.get() || recorder == null) {
                return;
            }
            if (!SoundRecorder.paused.get()) {
                // dB relative to an amplitude of 1, as SoundMeter computes it: 1000 gives 60,
                // 32767 about 90; 1 or less gives 0.
                double amplitude = recorder.getMaxAmplitude();
                SoundRecorder.sample(amplitude > 1.0 ? (int) (20.0 * Math.log10(amplitude)) : 0);
                RecorderListener listener = SoundRecorder.listener;
                if (listener != null) {
                    listener.onUpdate(SoundRecorder.curLevel, SoundRecorder.minLevel,
                            SoundRecorder.avgLevel(), SoundRecorder.maxLevel,
                            System.currentTimeMillis() - SoundRecorder.startTime);
                }
            }
            SoundRecorder.handler.postDelayed(this, 500L);
        }
    };

    private RecorderPoller() {
    }
}
