package presenter;

import app.base.AsyncTask;

/** The big-file scan's presenter: the running total of the sizes found. */
public class BigFilePresenter extends AsyncTask {
    public long totalSize;
}
