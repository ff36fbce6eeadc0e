/*
 * Drives a paged RecyclerView list for a PagingView. setup asks the view for the recycler view,
 * layout manager, adapter, decoration, load-more helper and page holder, and wires them together.
 * Requests leave as PageLoadParams through the view cast to LoadPresenter, triggered by
 * pull-to-refresh, an error-view click or a load-more scroll. onLoadSuccess and onLoadFailed then
 * update the page data and toggle load-more and refresh. setup must run first, since the other
 * methods use the page and helper it creates.
 */
package paging;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.ILoadMore;

import page.IPage;

import load.LoadParams;
import load.LoadPresenter;
import load.LoadRequest;
import load.LoadResult;
import load.PageLoadParams;

import refresh.IRefresh;

import kotlin.Unit;

import java.util.List;

public final class DefaultPagingDelegate<M> implements PagingDelegate<M> {

    /**
     * The view supplies every component and setting. It must also implement LoadPresenter, since
     * every load is sent through that cast.
     */
    public DefaultPagingDelegate(PagingView<M> view) {
        this.view = view;
    }
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView.LayoutManager layoutManager;
    public IPage<M> page;
    public ILoadMore loadMoreHelper;
    public RecyclerView.ItemDecoration itemDecoration;
    public RecyclerView recyclerView;

    public final PagingView<M> view;


    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        return this.adapter;
    }

    @Override
    public void onLoadSuccess(LoadResult<List<M>> t, IRefresh iRefresh) {
        LoadRequest loadRequest = t.request;

        // The request must be a LoadParams, or this cast throws ClassCastException.
        LoadParams params = (LoadParams) loadRequest;
        // On a reload, a refresh replaces the page data and anything else appends it at
        // the request's page index.
        if (params.isReload()) {
            if (params.isRefresh()) {
                this.getPage().setData(t.data);
            } else {
                this.getPage().addData(t.data, params.pageIndex());
            }
            this.getLoadMoreHelper().setEnableLoadMore(this.view.enableLoadMore());
            // After a reload, load-more is reset from the view's setting and then closed at once
            // if the result is already the last page.
            if (this.view.enableLoadMore() && this.getPage().isLastPage(t)) {
                this.getLoadMoreHelper().loadMoreEnd(this.view.goneLoadMoreView());
            }
        } else {
            // A success that is not a reload is a load-more page. It is appended at its index, the
            // helper is told whether more pages remain, and refresh, which onLoadMore turned off,
            // is restored.
            this.getPage().addData(t.data, params.pageIndex());
            if (this.getPage().isLastPage(t)) {
                this.getLoadMoreHelper().loadMoreEnd(this.view.goneLoadMoreView());
            } else {
                this.getLoadMoreHelper().loadMoreComplete();
            }

            iRefresh.setEnableRefresh(this.view.enableRefresh());
        }
    }

    @Override
    public void onLoadMore(IRefresh iRefresh) {
        // Refresh stays off while the next page loads. onLoadSuccess and onLoadFailed restore it
        // from the view's setting.
        iRefresh.setEnableRefresh(false);
        // Asks for the next page index, taking page size and start from the page holder rather
        // than from the view.
        PageLoadParams params = new PageLoadParams(this.getPage().nextPageIndex(), this.getPage().pageSize(), this.getPage().pageStart(), false, false, false, 56);
        ((LoadPresenter) this.view).loadData(params);
    }

    @Override
    public void setup(Context context) {
        this.recyclerView = this.view.requireRecyclerView();
        this.layoutManager = this.view.onCreateLayoutManager(context);
        this.adapter = this.view.onCreateAdapter();
        this.itemDecoration = this.view.onCreateItemDecoration(context);
        this.loadMoreHelper = this.view.onCreateILoadMore();
        this.page = this.view.onCreateIPage();

        this.getLoadMoreHelper().setEnableLoadMore(this.view.enableLoadMore());
        // Load-more events are forwarded to the view's onLoadMoreRequest. The lambda returns Unit
        // because the listener is a Kotlin function type.
        this.getLoadMoreHelper().setOnLoadMoreListener(i -> {
            this.view.onLoadMoreRequest();
            return Unit.INSTANCE;
        });

        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Decoration is optional; this class's own onCreateItemDecoration returns null.
        if (this.itemDecoration != null) {
            this.recyclerView.addItemDecoration(this.itemDecoration);
        }
    }

    @Override
    public void onLoadFailed(Throwable e, LoadRequest loadRequest, IRefresh iRefresh) {
        String msg = "onLoadDataFailed, loadRequest = " + loadRequest + ", error message = " + e.getMessage();
        // A failed reload only resets load-more. A failed load-more restores refresh and marks the
        // load-more as failed on the helper.
        if (((LoadParams) loadRequest).isReload()) {
            this.getLoadMoreHelper().setEnableLoadMore(this.view.enableLoadMore());
        } else {
            iRefresh.setEnableRefresh(this.view.enableRefresh());
            this.getLoadMoreHelper().loadMoreFail();
        }
    }

    // Getter
    @Override
    public IPage<M> getPage() {
        return page;
    }
    public ILoadMore getLoadMoreHelper() {
        return loadMoreHelper;
    }

    // PagingDelegate
    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * These are defaults this delegate reports: start page 1, 20 items per page, and load-more
     * off. setup and the load paths read the view's own values, not these.
     */
    @Override
    public int pageStart() {
        return 1;
    }

    @Override
    public int pageSize() {
        return 20;
    }

    @Override
    public int pageIndex() {
        // Reads from the page holder, so this throws NullPointerException before setup has run.
        return this.getPage().pageIndex();
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public boolean goneLoadMoreView() {
        return false;
    }

    @Override
    public void onErrorViewClicked() {
        // Both reset requests restart from the view's pageStart and differ only in their flags and
        // last argument.
        PageLoadParams lceRequest = new PageLoadParams(this.view.pageStart(), this.view.pageSize(),
                this.view.pageStart(), false, true, true, 8);
        ((LoadPresenter) this.view).loadData(lceRequest);
    }

    @Override
    public void onRefreshViewPulled() {
        PageLoadParams lceRequest = new PageLoadParams(this.view.pageStart(), this.view.pageSize(),
                this.view.pageStart(), true, false, true, 16);
        ((LoadPresenter) this.view).loadData(lceRequest);
    }

}
