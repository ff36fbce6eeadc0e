package swipe;

/** Touch-down time in ms, kept for the swipe release. */
public final class DownTime {
    public long value;
}
