package di;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;

/**
 * Dagger-style member injection for BaseMvpActivity subclasses: each inject sets the activity's
 * mPresenter.
 */
public interface ActivityComponent {
    void inject(NewCleanSecurityFinishPlusActivity activity);
    void inject(GifShowActivity activity);

    void inject(TikTokCleanActivity activity);
}
