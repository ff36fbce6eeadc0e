package load;

/** A screen that can be asked to load data. */
public interface LoadPresenter {
    void loadData(LoadParams params);
}
