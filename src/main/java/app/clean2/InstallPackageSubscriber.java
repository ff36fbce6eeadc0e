/*
 * Passes the bean list given to the constructor to the CleanInstallPackageActivity view when the
 * stream emits. The list shown is that captured one, not one read from the presenter later.
 * Completion and errors do nothing.
 */
package app.clean2;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class InstallPackageSubscriber implements Observer<String> {

    public final AppCleanPresenter model;
    public final List<AppInfoBean> data;

    public InstallPackageSubscriber(AppCleanPresenter model, List<AppInfoBean> filterAppIcons) {

        this.model = model;
        data = filterAppIcons;
    }

    @Override
    public void onNext(String value) {
        ((CleanInstallPackageActivity) model.view).updateDelFileView(data);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
