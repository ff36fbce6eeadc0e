package app.ui.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMFragment;

import page.IPage;
import page.NotFixedSizePage;

import paging.PagingView;

import kotlin.jvm.functions.Function1;

/**
 * Routes a LiveData value by type: 0 passes it to a block through the fragment, any other
 * value restarts paging on the target PagingView.
 */
public final class LceUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    public LceUpdateObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // type 0 hands the value to the fragment's block, any other type resets the paging state
        switch (this.type) {
            case 0:
                VMFragment.invokeBlock((Function1) this.target, obj);
                return;
            default:
                PagingView pagingView = (PagingView) this.target;
                IPage iPage = pagingView.getLceDelegate().getPage();
                // Only a NotFixedSizePage can be reset; any other page type throws, so the paging
                // view must be built with one.
                if (iPage instanceof NotFixedSizePage) {
                    NotFixedSizePage notFixedSizePage = (NotFixedSizePage) iPage;
                    // Back to the first page with more data allowed, so the next load starts over.
                    notFixedSizePage.pageIndex = 0;
                    notFixedSizePage.noMoreData = false;
                    return;
                }
                throw new IllegalArgumentException("can not update pagingModel because iPage is not a NotFixedSizePage");
        }
    }
}
