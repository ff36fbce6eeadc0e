package presenter;

import app.base.BasePresenter;

/** The big-file scan's presenter: the running total of the sizes found. */
public class BigFilePresenter extends BasePresenter {
    public long totalSize;
}
