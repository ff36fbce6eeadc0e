package mvp;

/**
 * The view side of a presenter: BaseMvpActivity and BaseMvpFragment attach themselves to their
 * presenter through this type.
 */
public interface MvpView {
}
