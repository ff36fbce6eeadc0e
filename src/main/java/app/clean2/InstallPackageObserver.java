package app.clean2;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

public class InstallPackageObserver implements ka.n_2 {
    public final AppCleanPresenter host;

    public InstallPackageObserver(AppCleanPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public void a(na.b_2 disposable) {
    }

    @Override
    public void g() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void h(Object value) {
        value = (String)value;
        AppCleanPresenter presenter = host;
        ((CleanInstallPackageActivity)presenter.view).updateData(presenter.appInfos);
    }
}
