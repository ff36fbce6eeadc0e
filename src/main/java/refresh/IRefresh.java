package refresh;

/** A pull-to-refresh control. */
public interface IRefresh {
    void setEnableRefresh(boolean enable);
}
