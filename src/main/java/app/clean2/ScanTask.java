package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.AsyncTask;

/**
 * Holds no state; the activity is ignored.
 */
public class ScanTask extends AsyncTask {

    public ScanTask(RxAppCompatActivity activity) {
    }
}
