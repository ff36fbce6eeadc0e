/*
 * Builds a paged-list activity on the stateful activity. Almost every paging callback is forwarded
 * to a PagingDelegate, which createLceDelegate() creates lazily the first time it is needed.
 * initViewModel() subscribes this activity to the view model's paging LiveData. Load results and
 * load-more requests reach the delegate together with the stateful delegate's refresh view. Page
 * size and start come from the delegate. The delegate's adapter must be a BaseBinderAdapter,
 * because setting data and building load-more both cast it.
 */
package com.solroto.base.lce;


import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import loadmore.ILoadMore;

import adapters.LoadMoreAdapter;

import page.IPage;
import page.Page;

import load.LoadRequest;
import load.LoadResult;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.solroto.base.stateful.StatefulActivity;
import com.ixnovik.adapter.AppAdapter;

import java.util.List;

import paging.PagingDelegate;
import paging.DefaultPagingDelegate;
import paging.PagingView;

import kotlin.jvm.internal.Lambda;

/**
 * Stateful activity that shows a paged list; the paging work is handed to a {@link PagingDelegate}.
 */
public abstract class LceActivity<VM extends LceViewModel, B extends ViewBinding>
        extends StatefulActivity<VM, B> implements PagingView<Object> {

    /**
     * Override to supply another delegate. It runs once, on the first getLceDelegate() call.
     */
    public PagingDelegate<Object> createLceDelegate() {
        return new DefaultPagingDelegate<>(this);
    }

    @Override
    public abstract RecyclerView requireRecyclerView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate() and passes the activity itself as the Context.
        getLceDelegate().setup(this);
    }

    @Override
    public RecyclerView.Adapter<?> onCreateAdapter() {
        // Hands the new AppAdapter to onAppAdapterCreated and returns Unit, as the Kotlin function
        // type requires.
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
        // Fails with ClassCastException if the delegate's adapter is not a BaseBinderAdapter.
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
        // An unchecked cast: a non-List value throws ClassCastException, and a List goes to the
        // overload below.
        updateUI((List) o);
    }

    /**
     * Throws unless overridden, so a subclass that receives list updates must override this.
     */
    public void updateUI(List<?> data) {
        throw new IllegalArgumentException(kotlin.jvm.internal.Intrinsics.stringPlus("do not call this method in ", getClass().getSimpleName()));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Each call registers a new observer, so calling initViewModel() twice would forward every
        // update twice.
        getViewModel().enableNotFixedSizePage(this, this);
    }

    @Override
    public IPage<Object> onCreateIPage() {
        // Size and start come from the delegate, so this creates it if it does not exist yet. With
        // size 20 and start 1 it builds Page(this, 20, 1).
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
     * The Lazy exists from construction, but createLceDelegate() runs only on the first
     * getValue(). Kotlin's default lazy is synchronized, so each instance gets one delegate.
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
