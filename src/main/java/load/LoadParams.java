package load;

/**
 * A page request. isRefresh: the result replaces the list (else it is added at pageIndex);
 * showLoading: the screen shows its loading state meanwhile; isReload: the request (re)loads
 * from the first page (pull refresh, error retry, first load) rather than loading more.
 */
public class LoadParams extends LoadRequest {
    public final int pageIndex;
    public final int pageSize;
    public final int pageStart;
    public final boolean refresh;
    public final boolean showLoading;
    public final boolean reload;

    public LoadParams(int pageIndex, int pageSize, int pageStart, boolean refresh, boolean showLoading, boolean reload) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.pageStart = pageStart;
        this.refresh = refresh;
        this.showLoading = showLoading;
        this.reload = reload;
    }

    public int pageIndex() {
        return pageIndex;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isReload() {
        return reload;
    }

    @Override
    public String toString() {
        return "LoadParams(pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", pageStart=" + pageStart
                + ", isRefresh=" + refresh + ", showLoading=" + showLoading + ", isReload=" + reload + ')';
    }
}
