/*
 * Presenter base for the cleaning screens that also declares ClearListener, a confirm and cancel
 * callback pair. The constructor keeps nothing from its argument.
 */
package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class BaseCleanPresenter extends BasePresenter {


    public BaseCleanPresenter(RxAppCompatActivity activity) {
    }


    public interface ClearListener {
        void onConfirm();

        void onCancel();
    }

}
