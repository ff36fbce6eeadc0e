/*
 * Observer that refreshes the install-package screen with the presenter's appInfos as they stand
 * when each item arrives; the item and the subscribe, error and completion signals are ignored.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

public class InstallPackageObserver implements io.reactivex.Observer {
    /**
     * host.view must be a CleanInstallPackageActivity or onNext throws ClassCastException.
     */
    public final AppCleanPresenter host;

    public InstallPackageObserver(AppCleanPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(Object value) {
        ((CleanInstallPackageActivity)host.view).updateData(host.appInfos);
    }
}
