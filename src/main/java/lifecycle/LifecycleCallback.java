package lifecycle;

/** Told when its owner is destroyed. */
public interface LifecycleCallback {
    void onDestroy();
}
