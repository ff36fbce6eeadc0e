package page;

import java.util.List;

import load.LoadResult;

/** The items a paged list has loaded and where the next page starts. */
public interface IPage<M> {
    void setData(List<? extends M> data);

    void addData(List<? extends M> data, int pageIndex);

    boolean isLastPage(LoadResult<? extends List<? extends M>> result);

    int nextPageIndex();

    int pageSize();

    int pageStart();

    int pageIndex();
}
