package load;

/** The data loaded for a request. */
public final class LoadResult<T> {
    public final LoadRequest request;
    public final T data;

    public LoadResult(LoadRequest request, T data) {
        this.request = request;
        this.data = data;
    }
}
