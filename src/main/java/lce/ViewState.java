package lce;

/** What a stateful screen shows: status 1 loading, 2 data, 3 the error. */
public final class ViewState {
    public final int status;
    public final Throwable error;

    public ViewState(int status, Throwable error) {
        this.status = status;
        this.error = error;
    }
}
