package observer;

/** Receives a value. */
public interface ValueObserver {
    void onValue(Object value);
}
