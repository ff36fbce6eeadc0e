package di;

/**
 * Dagger-style member injection for BaseMvpActivity subclasses: each inject sets the activity's
 * mPresenter.
 */
public interface ActivityComponent {
}
