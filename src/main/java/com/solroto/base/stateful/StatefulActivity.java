/*
 * Base activity for stateful screens. It loads data through a view model of type VM, which
 * ViewModelType resolves from the subclass's type arguments. The content is wrapped by a
 * StatefulDelegate so the loading, error and empty views can be laid over it. The result and state
 * observers are registered in onCreate. loadData starts a load in the view model, which then posts
 * a LoadResult or LoadFailure and a view state to those observers.
 */
package com.solroto.base.stateful;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.ViewModelType;
import com.solroto.base.binding.BindingActivity;

import app.ui.observer.ViewStateObserver;
import base.BaseView;
import load.LoadParams;
import load.LoadPresenter;
import load.LoadRequest;
import load.LoadResult;

/**
 * Activity twin of {@link StatefulFragment}: a binding activity that loads its data through its
 * view model (type VM, from the subclass's type arguments); results come back to
 * onLoadDataSuccess / onLoadDataFailed, and the states are shown by the stateful delegate.
 */
public abstract class StatefulActivity<VM extends StatefulViewModel, B extends ViewBinding>
        extends BindingActivity<B> implements BaseView, LoadPresenter, StatefulDelegate.Owner {
    /**
     * Created on first access and kept for the activity's lifetime.
     */
    private VM viewModel;
    /**
     * Created on first access as well, so createContentView and initViewModel both get the same
     * delegate.
     */
    private StatefulDelegate statefulDelegate;

    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ViewModelType.<VM>of(getClass(), StatefulViewModel.class));
        }
        return viewModel;
    }

    public StatefulDelegate getStatefulDelegate() {
        if (statefulDelegate == null) {
            statefulDelegate = new StatefulDelegate(this);
        }
        return statefulDelegate;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Until this wrapping has run, the delegate has no frame to draw into, and its state calls
        // do nothing.
        return getStatefulDelegate().wrap(super.createContentView(layoutInflater, viewGroup));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the observers registered here are tied to this activity's
        // lifecycle.
        initViewModel();
    }

    /** Observes the view model's results and states, for this activity's whole life. */
    public void initViewModel() {
        getViewModel().getLoadResult().observe(this, result -> {
            // loadResult carries either a LoadResult or a LoadFailure. Values of any other type
            // are ignored.
            if (result instanceof LoadResult) {
                onLoadDataSuccess((LoadResult) result);
            } else if (result instanceof LoadFailure) {
                onLoadDataFailed(((LoadFailure) result).error, ((LoadFailure) result).request);
            }
        });
        // The loading, data and error states go to the delegate, which swaps the view laid over
        // the content.
        getViewModel().getViewState().observe(this, new ViewStateObserver(getStatefulDelegate(), 1));
    }

    @Override
    public void loadData(LoadParams params) {
        // The params are the request itself. Its show-loading flag decides whether a loading state
        // is posted before the load runs.
        getViewModel().load(params, params.isShowLoading());
    }

    public void onLoadDataSuccess(LoadResult loadResult) {
        updateUI(loadResult.data);
    }

    /**
     * Does nothing by default; the error view still appears through the view state.
     */
    public void onLoadDataFailed(Throwable throwable, LoadRequest loadRequest) {
    }

    /** Shows loaded data. */
    public abstract void updateUI(Object data);

    public abstract void onRefreshViewPulled();

    @Override
    public abstract void onErrorViewClicked();

    @Override
    public boolean enableRefresh() {
        // Off by default. The delegate only records this flag, because there is no pull-to-refresh
        // view to enable.
        return false;
    }
}
