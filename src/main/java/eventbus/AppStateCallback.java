package eventbus;

/**
 * What a method-call listener hands its result callback; no listener reports anything yet.
 */
public interface AppStateCallback {
}
