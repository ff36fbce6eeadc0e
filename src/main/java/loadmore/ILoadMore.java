package loadmore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The "load more" footer state of a list. */
public interface ILoadMore {
    void setEnableLoadMore(boolean enable);

    /** The listener is called (with the page index asked for) when the list wants more. */
    void setOnLoadMoreListener(Function1<Object, Unit> listener);

    void loadMoreEnd(boolean gone);

    void loadMoreComplete();

    void loadMoreFail();
}
