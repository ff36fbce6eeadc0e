package load;

import paging.PagingView;

/**
 * LoadParams as the paging code builds them. The last argument is the Kotlin default-argument
 * mask the callers pass: a set bit 3, 4 or 5 leaves refresh, showLoading or reload at its
 * default, false.
 */
public final class PageLoadParams extends LoadParams {

    public PageLoadParams(int pageIndex, int pageSize, int pageStart, boolean refresh, boolean showLoading,
                          boolean reload, int mask) {
        super(pageIndex, pageSize, pageStart, (mask & 8) == 0 && refresh, (mask & 16) == 0 && showLoading,
                (mask & 32) == 0 && reload);
    }

    /**
     * The request of a screen's own (re)load: from the view's first page. Bits 0, 1 and 2 of mask
     * leave refresh, showLoading or reload at its default, true.
     */
    public static PageLoadParams createLoadParams(PagingView<?> view, boolean refresh, boolean showLoading,
                                                  boolean reload, int mask) {
        return new PageLoadParams(view.pageStart(), view.pageSize(), view.pageStart(),
                (mask & 1) != 0 || refresh, (mask & 2) != 0 || showLoading, (mask & 4) != 0 || reload, 0);
    }
}
