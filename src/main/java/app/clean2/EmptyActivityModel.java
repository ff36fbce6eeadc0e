/*
 * A presenter with no state or behaviour; its constructor ignores the activity it is given.
 */
package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class EmptyActivityModel extends BasePresenter {
    public EmptyActivityModel(RxAppCompatActivity rxAppCompatActivity) {

    }
}
