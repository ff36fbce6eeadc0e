/*
 * Lists the user-installed apps that are not in a stored white list. The key picks which stored
 * package-name set is read. Every non-system package becomes an AppInfoBean in appInfos, except
 * one fixed package name and the packages in that set.
 */
package app.clean2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import common.SharedPrefs;
import app.base.BasePresenter;

public class WhiteListAppLoader extends BasePresenter {

    public RxAppCompatActivity activity;

    /**
     * Appended to on each loadApps call and never cleared here, so a second call lists the apps
     * again.
     */
    public List<AppInfoBean> appInfos = new ArrayList<>();

    public WhiteListAppLoader(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    public void loadApps(String key) {
        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);

        // Only the exact key white_list selects the first set; any other key, null included, reads
        // the second. Both sets come from the same preferences file and default to an empty set.
        Set installNames = "white_list".equals(key)
                ? SharedPrefs.getPreferences(activity,"caches_name_white_list_install_packe").getStringSet("white_list_install_packe_name", new java.util.HashSet<String>())
                : SharedPrefs.getPreferences(activity,"caches_name_white_list_install_packe").getStringSet("white_list_soft_install_packe_name", new java.util.HashSet<String>());

        for(int i = 0;i<packageInfos.size();i++){
            PackageInfo packageInfo = packageInfos.get(i);
            boolean isWhite = false;
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !"com.hellogeek.fycleanking".equals(packageInfo.packageName)) {  //非系统应用

                // Matching uses exact string equality, and the loop keeps going after a match.
                for(String name:(Set<String>) installNames){
                    if(name.equals(packageInfo.packageName)){
                        isWhite = true;
                    }
                }
                if(!isWhite){
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    appInfos.add(appInfo);
                }

            }
        }
    }



}
