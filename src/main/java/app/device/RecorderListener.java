package app.device;

/** Receives the levels (dB) of a SoundRecorder measurement and its duration in ms. */
public interface RecorderListener {
    void onReady();

    void onUpdate(int curLevel, int minLevel, int avgLevel, int maxLevel, long duration);

    void onFinish(int curLevel, int minLevel, int avgLevel, int maxLevel, long duration);
}
