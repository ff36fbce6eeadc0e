/*
 * Fills in each screen's presenter when inject is called. The finish screen gets a new
 * FinishPresenter, and the GIF show and TikTok clean screens each get a new GifShowPresenter.
 */
package di;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import presenter.FinishPresenter;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;

import presenter.GifShowPresenter;

/**
 * The ActivityComponent BaseMvpActivity hands to inject(): it creates each screen's presenter.
 */
public class ActivityComponentImpl implements ActivityComponent {
    @Override
    public void inject(NewCleanSecurityFinishPlusActivity activity) {
        activity.mPresenter = new FinishPresenter();
    }

    @Override
    public void inject(GifShowActivity activity) {
        activity.mPresenter = new GifShowPresenter();
    }

    /**
     * Same presenter type as the GIF screen, but a fresh instance per inject, so no presenter
     * state is shared between the two screens.
     */
    @Override
    public void inject(TikTokCleanActivity activity) {
        activity.mPresenter = new GifShowPresenter();
    }
}
