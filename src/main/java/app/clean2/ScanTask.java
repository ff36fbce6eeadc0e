package app.clean2;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import presenter.AsyncTask;

/**
 * Holds no state; the activity is ignored.
 */
public class ScanTask extends AsyncTask {

    public ScanTask(RxAppCompatActivity activity) {
    }
}
