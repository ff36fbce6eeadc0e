package swipe;

/** Touch-down coordinate on one axis, kept for the swipe release. */
public final class DownPos {
    public float value;
}
