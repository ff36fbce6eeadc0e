/*
 * Keeps every loaded item in one list and hands the view a fresh copy after each set or add, so
 * the adapter never shares the internal list; index holds the last page loaded, and nextPageIndex
 * adds one to it.
 */
package page;

import java.util.ArrayList;
import java.util.List;

import load.LoadResult;
import paging.PagingView;

/** Pages of a fixed size: a page shorter than pageSize is the last. Shows its items in the view. */
public class Page<M> implements IPage<M> {
    protected final PagingView<M> view;
    protected final int size;
    protected final int start;
    protected int index;
    protected final List<M> items = new ArrayList<>();

    public Page(PagingView<M> view, int pageSize, int pageStart) {
        this.view = view;
        this.size = pageSize;
        this.start = pageStart;
        this.index = pageStart;
    }

    @Override
    public void setData(List<? extends M> data) {
        items.clear();
        items.addAll(data);
        index = start;
        view.setAdapterData(new ArrayList<>(items));
    }

    @Override
    public void addData(List<? extends M> data, int pageIndex) {
        items.addAll(data);
        index = pageIndex;
        view.setAdapterData(new ArrayList<>(items));
    }

    @Override
    public boolean isLastPage(LoadResult<? extends List<? extends M>> result) {
        // With pageSize 20, a page of 20 items is not last and a page of 19 is; a null result also
        // ends paging. An exactly full final page shows as last only when the next, shorter page
        // arrives.
        return result.data == null || result.data.size() < size;
    }

    @Override
    public int nextPageIndex() {
        return pageIndex() + 1;
    }

    @Override
    public int pageSize() {
        return size;
    }

    @Override
    public int pageStart() {
        return start;
    }

    @Override
    public int pageIndex() {
        return index;
    }
}
