/*
 * A presenter with no state that ignores its activity argument; it declares an empty
 * LoadingCallback and a Callback with confirm and cancel hooks.
 */
package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class LoadingBaseModel extends BasePresenter {
    public LoadingBaseModel(RxAppCompatActivity rxAppCompatActivity) {

    }

    public interface LoadingCallback {
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
