package base;

/** A screen that shows loaded data; enableRefresh says whether it can be pulled to refresh. */
public interface BaseView {
    boolean enableRefresh();
}
