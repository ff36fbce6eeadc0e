package com.solroto.base.stateful;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solroto.base.databinding.BaseErrorViewBinding;
import com.tranquility.apparatus.R;

import lce.StateView;
import paging.PagingView;
import refresh.IRefresh;

/**
 * Shows a stateful screen's states over its content: a progress bar while loading, the error
 * view (its reload text retries) on failure, and the empty view when a list screen's data is
 * empty. The screen has no pull-to-refresh view: refreshView() only keeps whether it is enabled.
 */
public final class StatefulDelegate implements StateView {
    private final Owner owner;
    private FrameLayout stateLayout;
    private View stateView;
    private final Refresh refresh = new Refresh();

    /** The stateful screen (fragment or activity) whose error view retries. */
    interface Owner {
        void onErrorViewClicked();
    }

    StatefulDelegate(Owner owner) {
        this.owner = owner;
    }

    /** Puts the content into a frame the state views are laid over. */
    View wrap(View content) {
        stateLayout = new FrameLayout(content.getContext());
        stateLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateLayout;
    }

    public IRefresh refreshView() {
        return refresh;
    }

    private void show(View view) {
        if (stateLayout == null) {
            return;
        }
        if (stateView != null) {
            stateLayout.removeView(stateView);
        }
        stateView = view;
        if (view != null) {
            stateLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** The view currently laid over the content, null when the content shows. */
    public View getStateView() {
        return stateView;
    }

    @Override
    public void showDataLoading() {
        if (stateLayout == null) {
            return;
        }
        FrameLayout frame = new FrameLayout(stateLayout.getContext());
        frame.addView(new ProgressBar(stateLayout.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(frame);
    }

    @Override
    public void showDataView() {
        if (stateLayout == null) {
            return;
        }
        if (owner instanceof PagingView) {
            RecyclerView.Adapter<?> adapter = ((PagingView<?>) owner).getLceDelegate().getAdapter();
            if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) adapter).getData().isEmpty()) {
                show(LayoutInflater.from(stateLayout.getContext()).inflate(R.layout.__base_empty_view, stateLayout, false));
                return;
            }
        }
        show(null);
    }

    @Override
    public void showErrorView(Throwable error) {
        if (stateLayout == null) {
            return;
        }
        BaseErrorViewBinding binding = BaseErrorViewBinding.inflate(LayoutInflater.from(stateLayout.getContext()), stateLayout, false);
        binding.tvReload.setOnClickListener(v -> owner.onErrorViewClicked());
        show(binding.getRoot());
    }

    private static final class Refresh implements IRefresh {
        boolean enabled;

        @Override
        public void setEnableRefresh(boolean enable) {
            enabled = enable;
        }
    }
}
