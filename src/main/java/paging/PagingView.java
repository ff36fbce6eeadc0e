/*
 * View side of paging. It builds the adapter, layout manager, decoration, page holder and
 * load-more helper that DefaultPagingDelegate requests in setup, and it supplies its recycler view
 * and paging settings. It also receives load-more requests and new adapter data.
 */
package paging;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import loadmore.ILoadMore;

import page.IPage;

import base.BaseView;

import java.util.List;

/**
 * 包含分页功能的 [View]，可以进行分页的 LoadMore 功能
 */
public interface PagingView<M> extends BaseView {

    void onLoadMoreRequest();

    void setAdapterData(List<? extends M> data);

    RecyclerView requireRecyclerView();

    PagingDelegate<M> getLceDelegate();

    RecyclerView.Adapter<?> onCreateAdapter();

    int pageStart();

    int pageSize();

    int pageIndex();

    boolean enableLoadMore();

    boolean goneLoadMoreView();

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    IPage<M> onCreateIPage();

    ILoadMore onCreateILoadMore();

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

}
