package presenter;

import contract.FinishView;
import mvp.MvpPresenter;
import mvp.MvpView;
import store.ItemDataStore;

/**
 * Presenter of the security finish screen: holds the attached view and the recommendation store
 * the screen picked for its function id.
 */
public final class FinishPresenter implements MvpPresenter {
    public ItemDataStore itemDataStore;
    private FinishView view;

    @Override
    public void attachView(MvpView view) {
        this.view = (FinishView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public FinishView getView() {
        return view;
    }
}
