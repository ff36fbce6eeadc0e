/*
 * Builds a paged-list fragment on the stateful fragment, handing almost every paging callback to a
 * PagingDelegate. The delegate is made lazily by createLceDelegate() on first use. initViewModel()
 * subscribes the fragment to the view model's paging LiveData. Load outcomes and load-more
 * requests reach the delegate along with the stateful delegate's refresh view, and the delegate
 * also supplies page size and start. Its adapter must be a BaseBinderAdapter, since setting data
 * and wrapping load-more cast it.
 */
package com.solroto.base.lce;


import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import loadmore.ILoadMore;

import adapters.LoadMoreAdapter;

import page.IPage;
import page.Page;

import load.LoadRequest;
import load.LoadResult;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.solroto.base.stateful.StatefulFragment;
import com.ixnovik.adapter.AppAdapter;

import java.util.List;

import paging.PagingDelegate;
import paging.DefaultPagingDelegate;
import paging.PagingView;

import kotlin.jvm.internal.Lambda;

/**
 * Stateful fragment that shows a paged list; the paging work is handed to a {@link PagingDelegate}.
 */
public abstract class LceFragment<VM extends LceViewModel, B extends ViewBinding>
        extends StatefulFragment<VM, B> implements PagingView<Object> {

    /**
     * Override to return another delegate. It is invoked once, when getLceDelegate() is first
     * called.
     */
    public PagingDelegate<Object> createLceDelegate() {
        return new DefaultPagingDelegate<>(this);
    }

    @Override
    public abstract RecyclerView requireRecyclerView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time a view is created. A fragment whose view is rebuilt keeps its single
        // delegate, so setup is repeated on that same delegate. requireContext() throws
        // IllegalStateException if the fragment is not attached.
        getLceDelegate().setup(requireContext());
    }

    @Override
    public RecyclerView.Adapter<?> onCreateAdapter() {
        // Passes the created AppAdapter to onAppAdapterCreated and returns Unit, as the Kotlin
        // function type expects.
        return appAdapter(adapter -> {
            onAppAdapterCreated(adapter);
            return kotlin.Unit.INSTANCE;
        });
    }

    public abstract void onAppAdapterCreated(AppAdapter adapter);

    @Override
    public void onLoadDataSuccess(LoadResult loadResult) {
        getLceDelegate().onLoadSuccess(loadResult, getStatefulDelegate().refreshView());
    }

    @Override
    public void onLoadDataFailed(Throwable throwable, LoadRequest loadRequest) {
        getLceDelegate().onLoadFailed(throwable, loadRequest, getStatefulDelegate().refreshView());
    }

    @Override
    public ILoadMore onCreateILoadMore() {
        // Throws ClassCastException unless the delegate's adapter is a BaseBinderAdapter.
        return new LoadMoreAdapter((BaseBinderAdapter) getLceDelegate().getAdapter());
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        return getLceDelegate().onCreateLayoutManager(context);
    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return getLceDelegate().onCreateItemDecoration(context);
    }

    @Override
    public void updateUI(Object o) {
        // Unchecked cast: a value that is not a List throws here, and a List is handed to the
        // overload below.
        updateUI((List) o);
    }

    /**
     * Throws unless a subclass overrides it to handle list updates.
     */
    public void updateUI(List<?> data) {
        throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus("do not call this method in ", getClass().getSimpleName()));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Uses the fragment itself, not its view lifecycle owner, as the observer's owner. Every
        // call adds another observer, so calling it twice duplicates updates.
        getViewModel().enableNotFixedSizePage(this, this);
    }

    @Override
    public IPage<Object> onCreateIPage() {
        // Reading size and start creates the delegate if needed. For example, size 10 and start 0
        // give Page(this, 10, 0).
        return new Page<>(this, pageSize(), pageStart());
    }

    @Override
    public void setAdapterData(List<?> data) {
        ((BaseBinderAdapter) getLceDelegate().getAdapter()).setList(data);
    }

    @Override
    public boolean enableLoadMore() {
        return getLceDelegate().enableLoadMore();
    }

    @Override
    public boolean goneLoadMoreView() {
        return getLceDelegate().goneLoadMoreView();
    }

    @Override
    public void onLoadMoreRequest() {
        getLceDelegate().onLoadMore(getStatefulDelegate().refreshView());
    }

    @Override
    public void onRefreshViewPulled() {
        getLceDelegate().onRefreshViewPulled();
    }

    @Override
    public void onErrorViewClicked() {
        getLceDelegate().onErrorViewClicked();
    }

    @Override
    public int pageIndex() {
        return getLceDelegate().pageIndex();
    }

    @Override
    public int pageSize() {
        return getLceDelegate().pageSize();
    }

    @Override
    public int pageStart() {
        return getLceDelegate().pageStart();
    }

    /**
     * Built with the fragment, but createLceDelegate() is called only on the first getValue(). The
     * default Kotlin lazy is synchronized, so one delegate is made per fragment.
     */
    private final kotlin.Lazy mLceDelegate$delegate = kotlin.LazyKt.lazy(new CreateDelegate());

    private final PagingDelegate<Object> getMLceDelegate() {
        return (PagingDelegate<Object>) mLceDelegate$delegate.getValue();
    }

    @Override
    public PagingDelegate<Object> getLceDelegate() {
        return getMLceDelegate();
    }

    // Creates the delegate lazily, on first use.
    private final class CreateDelegate extends Lambda implements kotlin.jvm.functions.Function0 {
        CreateDelegate() {
            super(0);
        }

        @Override
        public PagingDelegate<Object> invoke() {
            return createLceDelegate();
        }
    }
}
