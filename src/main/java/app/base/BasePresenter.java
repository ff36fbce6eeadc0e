package app.base;

import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * The presenter base of the clean screens. The screen attaches itself through MvpPresenter: its
 * tasks and observers reach it as {@code view} or {@code host} and cast it to the screen class,
 * without checks, so the reference stays set until another view attaches.
 */
public class BasePresenter implements MvpPresenter {
    public Object view;
    public Object host;

    @Override
    public void attachView(MvpView view) {
        this.view = view;
        this.host = view;
    }

    @Override
    public void detachView() {
    }
}
