package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

/**
 * Constructor ignores the activity and the class adds nothing to BasePresenter.
 */
public class CacheScanPresenter extends BasePresenter {
    public CacheScanPresenter(RxAppCompatActivity activity) {

    }
}
