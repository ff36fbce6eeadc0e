package scanner;

/**
 * Collects the chat app's cache groups (pictures, videos, documents, other files) and tells its
 * listener when the figures are ready: first logTotalSizes, then emitSize.
 */
public final class SizeCollector {
    public interface Listener {
        void logTotalSizes();

        void emitSize();
    }

    /** One cache group's running total in bytes. */
    public static final class Group {
        private long totalSize;

        public long getTotalSize() {
            return totalSize;
        }

        public void add(long size) {
            totalSize += size;
        }
    }

    public static final Group imageCache = new Group();
    public static final Group videoCache = new Group();
    public static final Group documentCache = new Group();
    public static final Group fileCache = new Group();

    private SizeCollector() {
    }

    public static void collect(Listener listener) {
        listener.logTotalSizes();
        listener.emitSize();
    }
}
