/*
 * Adds load-more paging to a BaseBinderAdapter list by watching its RecyclerView's scrolls. The
 * setters and loadMoreComplete attach the scroll listener once the adapter has a RecyclerView.
 * When the last item shows, the listener marks the state LOADING and calls the wrapped callback.
 * The caller then settles that state with loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.dispatch.ConfigDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loadmore.ILoadMore;

/**
 * Load-more state of a BaseBinderAdapter list: while enabled and neither ended nor loading, a
 * scroll that shows the last item asks the listener for more.
 */
public final class LoadMoreAdapter implements ILoadMore {
    /**
     * Only LOADING and END stop new requests, so after FAIL, scrolling to the last item again
     * retries.
     */
    public static final int STATE_IDLE = 0, STATE_LOADING = 1, STATE_END = 2, STATE_FAIL = 3;

    private final BaseBinderAdapter adapter;
    private boolean enabled;
    private int state = STATE_IDLE;
    private boolean endGone;
    private OnLoadMoreListener listener;
    private RecyclerView attachedTo;

    public LoadMoreAdapter(BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Only layouts extending LinearLayoutManager are handled, so a grid passes, while any
            // other layout never triggers.
            if (!enabled || state == STATE_LOADING || state == STATE_END || listener == null
                    || !(lm instanceof LinearLayoutManager)) {
                return;
            }
            // With 20 items, a last visible position of 19 meets 20 - 1 and triggers. The state
            // turns LOADING before the callback, so further scroll events wait for the answer.
            if (((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                state = STATE_LOADING;
                listener.onLoadMore();
            }
        }
    };

    private void attach() {
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        // The adapter may have no RecyclerView yet, so each setter retries. The identity check
        // keeps one listener on a given view.
        if (recyclerView != null && recyclerView != attachedTo) {
            recyclerView.addOnScrollListener(scrollListener);
            attachedTo = recyclerView;
        }
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        enabled = enable;
        attach();
    }

    @Override
    public void setOnLoadMoreListener(Function1<Object, Unit> listener) {
        // ConfigDelegate hands this loader on to the listener.
        this.listener = new ConfigDelegate(listener, this);
        attach();
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        state = STATE_END;
        endGone = gone;
    }

    @Override
    public void loadMoreComplete() {
        state = STATE_IDLE;
        attach();
    }

    @Override
    public void loadMoreFail() {
        state = STATE_FAIL;
    }

    public int getState() {
        return state;
    }
}
