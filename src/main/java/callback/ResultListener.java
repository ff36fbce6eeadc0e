package callback;

/** Told when a request fails. */
public interface ResultListener {
    void onError(ErrorInfo error);
}
