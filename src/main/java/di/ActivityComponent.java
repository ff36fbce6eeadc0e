package di;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

/**
 * Dagger-style member injection for BaseMvpActivity subclasses: each inject sets the activity's
 * mPresenter.
 */
public interface ActivityComponent {
    void inject(NewCleanSecurityFinishPlusActivity activity);
}
