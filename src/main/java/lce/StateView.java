package lce;

/** Shows a stateful screen's loading, data or error state. */
public interface StateView {
    void showDataLoading();

    void showDataView();

    void showErrorView(Throwable error);
}
