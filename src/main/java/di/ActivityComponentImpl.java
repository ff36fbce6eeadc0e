package di;

/**
 * The ActivityComponent BaseMvpActivity hands to inject(): it creates each screen's presenter.
 */
public class ActivityComponentImpl implements ActivityComponent {
}
