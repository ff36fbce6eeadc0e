/*
 * Contract between a PagingView and the helper that builds its list components and reacts to
 * loads. setup creates the parts, and the on-methods start loads or apply results. The remaining
 * methods report paging settings, the adapter and the page holder.
 */
package paging;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import page.IPage;

import load.LoadRequest;
import load.LoadResult;

import refresh.IRefresh;

import java.util.List;

public interface PagingDelegate<M> {
    void setup(Context context);
    RecyclerView.Adapter<?> getAdapter();
    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);
    RecyclerView.LayoutManager onCreateLayoutManager(Context context);
    IPage<M> getPage();
    int pageStart();
    int pageSize();
    int pageIndex();
    boolean enableLoadMore();
    boolean goneLoadMoreView();
    void onErrorViewClicked();
    void onRefreshViewPulled();
    void onLoadMore(IRefresh iRefresh);
    void onLoadFailed(Throwable e, LoadRequest loadRequest, IRefresh iRefresh);
    void onLoadSuccess(LoadResult<List<M>> t, IRefresh iRefresh);
}
