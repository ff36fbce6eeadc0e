package mvp;

/**
 * A presenter that BaseMvpActivity/BaseMvpFragment attach their view to after inject() and detach
 * when the view goes away.
 */
public interface MvpPresenter {
    void attachView(MvpView view);

    void detachView();
}
