/*
 * Builds app info for APK files during subscription. It first adds each given path to the
 * presenter's apkFiles. It then reads every file in that list as a package archive through
 * PackageManager and appends a filled AppInfoBean to the presenter's appInfos. Last, it emits one
 * empty string and completes, so a subscriber can read the presenter's lists. Both lists live on
 * the presenter and this task only appends to them.
 */
package app.clean2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.Set;

import app.clean.AppUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ApkInfoLoadTask implements ObservableOnSubscribe<String> {

    public final AppCleanPresenter presenter;

    public final Set<String> paths;

    public ApkInfoLoadTask(AppCleanPresenter appCleanPresenter, Set<String> apkPaths) {
        this.presenter = appCleanPresenter;
        this.paths = apkPaths;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // An empty set goes straight to the loop over apkFiles, which may already hold files added
        // earlier.
        if (paths.size() > 0) {

            for (String path : paths) {
                File file = new File(path);
                presenter.apkFiles.add(file);
            }

        }

        // Walks the whole apkFiles list, not only the paths passed in.
        for (File file : presenter.apkFiles) {
            Context context = presenter.activity;
            String filePath = file.getPath();
            AppInfoBean appInfoBean = new AppInfoBean();
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            // getPackageArchiveInfo returns null for a file it cannot parse. The bean then stays
            // empty and the name check below drops it.
            if (pkgInfo != null) {
                ApplicationInfo appInfo = pkgInfo.applicationInfo;

                appInfoBean.versionName = pkgInfo.versionName;
                appInfoBean.icon = pm.getApplicationIcon(appInfo);
                appInfoBean.name = AppUtils.getAppName(context, appInfo.packageName);
                appInfoBean.packageName = appInfo.packageName;
                appInfoBean.isInstall = AppUtils.isInstalled(appInfoBean.packageName);
                // installTime is assigned again below from the file's last-modified time, so that
                // is the value the bean keeps.
                appInfoBean.installTime = pkgInfo.firstInstallTime;
                File file1 = new File(filePath);
                long length = file1.length();
                appInfoBean.packageSize = length;
                appInfoBean.path = filePath;
                appInfoBean.installTime = file1.lastModified();
            }
            // Only beans with a non-empty app name are added to appInfos.
            if (!TextUtils.isEmpty(appInfoBean.name)) {
                presenter.appInfos.add(appInfoBean);
            }
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
