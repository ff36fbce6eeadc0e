/*
 * A presenter with no state or behavior; its constructor ignores the activity.
 */
package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.BasePresenter;

public class ScanTask extends BasePresenter {

    public ScanTask(RxAppCompatActivity activity) {
    }
}
