package app.clean;

/** The junk scan's progress callbacks: bytes found so far, and each path found. */
public final class ScanTask {
    private ScanTask() {
    }

    public interface Listener {
        void onProgress(long size);

        void onFound(String path);
    }
}
