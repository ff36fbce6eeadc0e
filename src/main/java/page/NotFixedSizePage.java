/*
 * Extends Page for sources whose page length varies: it keeps its own page index and decides the
 * end by whether the latest page was empty, not by pageSize.
 */
package page;

import java.util.List;

import load.LoadResult;
import paging.PagingView;

/** Pages of any size: only an empty page ends the list. pageIndex and noMoreData may be reset. */
public class NotFixedSizePage<M> extends Page<M> {
    public int pageIndex;
    public boolean noMoreData;

    public NotFixedSizePage(PagingView<M> view, int pageSize, int pageStart) {
        super(view, pageSize, pageStart);
        pageIndex = pageStart;
    }

    @Override
    public void setData(List<? extends M> data) {
        super.setData(data);
        // After a fresh set the index is pageStart, since Page.setData resets index, so loading
        // goes on from the first page.
        pageIndex = index;
        noMoreData = data.isEmpty();
    }

    @Override
    public void addData(List<? extends M> data, int pageIndex) {
        super.addData(data, pageIndex);
        this.pageIndex = pageIndex;
        noMoreData = data.isEmpty();
    }

    @Override
    public boolean isLastPage(LoadResult<? extends List<? extends M>> result) {
        return noMoreData;
    }

    @Override
    public int pageIndex() {
        return pageIndex;
    }
}
