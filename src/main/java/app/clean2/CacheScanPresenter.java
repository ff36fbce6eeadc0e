package app.clean2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import base.AsyncTask;

/**
 * Constructor ignores the activity and the class adds nothing to AsyncTask.
 */
public class CacheScanPresenter extends AsyncTask {
    public CacheScanPresenter(RxAppCompatActivity activity) {

    }
}
