package di;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import presenter.FinishPresenter;

/**
 * The ActivityComponent BaseMvpActivity hands to inject(): it creates each screen's presenter.
 */
public class ActivityComponentImpl implements ActivityComponent {
    @Override
    public void inject(NewCleanSecurityFinishPlusActivity activity) {
        activity.mPresenter = new FinishPresenter();
    }
}
