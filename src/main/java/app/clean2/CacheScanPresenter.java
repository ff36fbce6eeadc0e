package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.AsyncTask;

/**
 * Constructor ignores the activity and the class adds nothing to AsyncTask.
 */
public class CacheScanPresenter extends AsyncTask {
    public CacheScanPresenter(RxAppCompatActivity activity) {

    }
}
