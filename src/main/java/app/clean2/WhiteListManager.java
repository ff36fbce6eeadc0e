/*
 * Builds the list of installed non-system apps that appear in a saved white list, then tells the
 * WhiteListSpeedManageActivity view to refresh. reloadWhiteList runs loadApps on an RxJava io
 * thread and calls the view's refData on the main thread afterwards. loadApps fills the shared
 * appList field, which the view can read once refData is called.
 */
package app.clean2;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.BasePresenter;
import common.SharedPrefs;

public class WhiteListManager extends BasePresenter {
    public RxAppCompatActivity activity;
    public List<AppInfoBean> appList = new ArrayList<>();

    public WhiteListManager(RxAppCompatActivity activity) {this.activity = activity;}

    public void loadApps(String moudle) {
        List<PackageInfo> packageInfoList = activity.getPackageManager().getInstalledPackages(0);
        Set<String> whiteList;
        // The moudle argument picks the stored set: exactly "white_list" reads
        // white_list_install_packe_name, and any other value, null included, reads
        // white_list_soft_install_packe_name, both from the same preferences file.
        if ("white_list".equals(moudle)) {
            SharedPreferences sp = SharedPrefs.getPreferences(activity, "caches_name_white_list_install_packe");
            whiteList = sp.getStringSet("white_list_install_packe_name", new HashSet<String>());
        } else {
            SharedPreferences sp = SharedPrefs.getPreferences(activity, "caches_name_white_list_install_packe");
            whiteList = sp.getStringSet("white_list_soft_install_packe_name", new HashSet<String>());
        }
        // Clearing first makes each call replace the previous result rather than append to it.
        appList.clear();
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            // 判断系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                boolean isWhitePacke = false;
                for (String packeName : whiteList) {
                    // Matching is exact on the package name; the flag ends up true if any
                    // white-list entry equals it.
                    if (packeName.equals(packageInfo.packageName)) {
                        isWhitePacke = true;
                    }
                }
                if (isWhitePacke) { // 白名单包
                    // 扫描APP
                    AppInfoBean bean = new AppInfoBean();
                    // Label and icon are loaded through PackageManager for each match;
                    // reloadWhiteList runs this work on an io thread.
                    bean.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    bean.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    bean.installTime = packageInfo.firstInstallTime;
                    bean.packageName = packageInfo.packageName;
                    appList.add(bean);
                }
            }
        }
    }

    public void reloadWhiteList(String moudle) {
        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) throws Exception {
                // Any exception from loadApps is printed and swallowed, so onComplete still fires
                // and the view refreshes with whatever appList holds, which may be partial or
                // empty after the clear.
                try {
                    loadApps(moudle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // observeOn puts this on the main thread, so refData can touch views; the view
                    // must be a WhiteListSpeedManageActivity or the cast throws.
                    @Override
                    public void onComplete() {
                        ((WhiteListSpeedManageActivity) view).refData();
                    }
                });
    }
}
