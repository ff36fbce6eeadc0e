package app.clean2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.base.AsyncTask;

public class EmptyActivityModel extends AsyncTask {
    /**
     * The constructor ignores the activity it is given.
     */
    public EmptyActivityModel(RxAppCompatActivity rxAppCompatActivity) {

    }
}
