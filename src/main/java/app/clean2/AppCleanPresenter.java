/*
 * Holds the state shared by the install-package tasks: the APK files found, the AppInfoBean list
 * built from them, and the activity used as a Context. filterAppsByInstall splits that list by
 * install state.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

public class AppCleanPresenter extends BasePresenter {

    // 所有应用
    public List<AppInfoBean> appInfos = new ArrayList<>();
    // apk 文件
    public List<File> apkFiles = new ArrayList<>();
    public RxAppCompatActivity activity;


    public AppCleanPresenter(RxAppCompatActivity cleanInstallPackageActivity) {
        this.activity = cleanInstallPackageActivity;
    }

    /**
     * 根据安装状态过滤
     *
     * @param filterType 0:已安装 1:未安装
     */
    public List<AppInfoBean> filterAppsByInstall(int filterType) {
        List<AppInfoBean> appInfoBeans = appInfos;
        // Returns a new list, so callers can hold it while appInfos changes. The bean objects in
        // it are the same ones appInfos holds.
        List<AppInfoBean> temp = new ArrayList<>();
        for (AppInfoBean app : appInfoBeans) {
            // A filterType other than 0 or 1 matches nothing and yields an empty list. One fixed
            // package name is left out of both results.
            if (filterType == 0 && app.isInstall && !"com.hellogeek.fycleanking".equals(app.packageName)) {
                temp.add(app);
            } else if (filterType == 1 && !app.isInstall && !"com.hellogeek.fycleanking".equals(app.packageName)) {
                temp.add(app);
            }
        }
        return temp;
    }


}
