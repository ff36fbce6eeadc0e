/*
 * Lists the installed non-system apps that are neither whitelisted nor the one fixed excluded
 * package, then finds each app's size and pushes the list to a SoftManageActivity view. On API 26
 * and up, sizes are summed synchronously from StorageStatsManager and matched to apps by index
 * through notifyUpdate. Below that, a hidden PackageManager method is called by reflection and
 * PackageSizeObserver fills sizes in asynchronously, matching by package name. Both paths share
 * the apps and sizes lists, and view must be set before loadInstalledApps runs.
 */
package app.clean2;

import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import app.base.BasePresenter;
import common.SharedPrefs;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SoftAppSizeLoader extends BasePresenter {

    /**
     * Used as the Context for system services and to post observer callbacks to the main thread.
     */
    public RxAppCompatActivity context;
    /**
     * Apps to show, in the order getInstalledPackages returned them after filtering.
     */
    public List<AppInfoBean> apps = new ArrayList();
    /**
     * Sizes in bytes; on API 26 and up entry i belongs to apps entry i, while the callback path
     * appends in answer order and uses the list as a count.
     */
    public List<Long> sizes = new ArrayList();

    public SoftAppSizeLoader(RxAppCompatActivity context) {
        this.context = context;
    }

    /**
     * Copies sizes onto apps only when both lists have equal length, e.g. 3 apps with sizes [10,
     * 20, 30] get packageSize 10, 20 and 30 in order. The view is updated before that copy and
     * again after it, so with equal lengths it is called twice and only the second call carries
     * the sizes; with unequal lengths only the final update runs.
     */
    public void notifyUpdate() {
        if (apps.size() == sizes.size()) {
            ((SoftManageActivity)view).updateData(apps);
            int index = 0;

            while(true) {
                if (index >= apps.size()) {
                    break;
                }

                apps.get(index).packageSize = sizes.get(index);
                ++index;
            }
        }

        ((SoftManageActivity)view).updateData(apps);
    }

    public void loadInstalledApps() {
        apps.clear();
        // Preferences file holding the whitelist; its string set is read again for each candidate
        // package below.
        SharedPreferences preferences = SharedPrefs.getPreferences(context, "caches_name_white_list_install_packe");
        // Flags 0 asks for no extra package details; applicationInfo is still filled and supplies
        // the flags, label and icon.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        int i;

        for(i = 0; i < installedPackages.size(); ++i) {
            PackageInfo info = installedPackages.get(i);
            // Only non-system apps are listed.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfoBean bean = new AppInfoBean();
                bean.name = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
                bean.icon = info.applicationInfo.loadIcon(context.getPackageManager());
                bean.packageName = info.packageName;
                // A missing key yields the empty default set, and then every non-system app passes
                // this filter.
                Set whiteList = preferences.getStringSet("white_list_soft_install_packe_name", new java.util.HashSet<String>());
                // An app is added when it is not the fixed excluded package and is absent from the
                // whitelist; the size test only skips the contains call on an empty set.
                if (!info.packageName.equals("com.example.cleanapp") && (whiteList.size() <= 0 || !whiteList.contains(info.packageName))) {
                    apps.add(bean);
                }
            }
        }

        boolean denied;
        boolean granted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context ctx = context;
            // AppOps is consulted because usage access is granted in system settings rather than
            // through a runtime permission prompt.
            AppOpsManager appOps = (AppOpsManager)ctx.getSystemService("appops");
            int uid = android.os.Process.myUid();
            String ownPackage = ctx.getPackageName();
            int mode = appOps.checkOpNoThrow("android:get_usage_stats", uid, ownPackage);
            // In MODE_DEFAULT the permission check decides.
            if (mode == AppOpsManager.MODE_DEFAULT) {
                if (ctx.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }
            } else if (mode == AppOpsManager.MODE_ALLOWED) {
                granted = true;
            } else {
                // Any other mode, such as MODE_IGNORED or MODE_ERRORED, counts as no access.
                granted = false;
            }

            // denied is just the negation of granted.
            if (granted) {
                denied = false;
            } else {
                denied = true;
            }

            // Without usage access the sizes cannot be queried, so only the list is shown.
            if (denied) {
                this.notifyUpdate();
                return;
            }
        }

        // One size is added per app: below API 26 by the callback, on API 26 and up the sum of the
        // app's bytes over the volumes.
        for (i = 0; i < apps.size(); ++i) {
            AppInfoBean bean = apps.get(i);
            // isLast marks the final index; with an empty apps list the loop body never runs, so
            // past the access check this method sends no update to the view.
            boolean isLast = false;
            if (i == apps.size() - 1) {
                isLast = true;
            }

            // Below API 26 the size comes back asynchronously, so this branch adds nothing to
            // sizes itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                String packageName = bean.packageName;
                // An app with an empty package name is skipped and never gets a callback.
                if (!TextUtils.isEmpty(packageName)) {
                    PackageManager packageManager = context.getPackageManager();

                    try {
                        // getPackageSizeInfo is not public API, so it is found by reflection; any
                        // failure to find or call it is only logged and that app gets no callback.
                        // Passing packageName lets the observer match the answer to its app.
                        packageManager.getClass().getMethod("getPackageSizeInfo", String.class, android.content.pm.IPackageStatsObserver.class).invoke(packageManager, packageName, new SoftAppSizeLoader.PackageSizeObserver(packageName, isLast));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                String packageName = bean.packageName;
                StorageStatsManager statsManager = (StorageStatsManager)context.getSystemService("storagestats");
                StorageManager storageManager = (StorageManager)context.getSystemService("storage");
                // Starts at 0, so an app with no usable volume is recorded with size 0.
                long appBytes = 0L;

                // E.g. 50000000 bytes on internal storage and 10000000 on an adopted card add up
                // to 60000000 for that app.
                for (StorageVolume volume : storageManager.getStorageVolumes()) {
                    String uuidString = volume.getUuid();
                    UUID uuid;
                    if (uuidString == null) {
                        // The primary internal volume reports a null UUID, which the stats service
                        // addresses as UUID_DEFAULT.
                        uuid = StorageManager.UUID_DEFAULT;
                    } else {
                        try {
                            uuid = UUID.fromString(uuidString);
                        } catch (IllegalArgumentException ex) {
                            // A portable card's short id is no UUID; the stats service knows only
                            // internal and adopted volumes, so the card is skipped.
                            continue;
                        }
                    }

                    int uid;
                    try {
                        // The uid is looked up on each volume pass; -1 is used when the package
                        // can no longer be found.
                        uid = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid;
                    } catch (PackageManager.NameNotFoundException ex) {
                        ex.printStackTrace();
                        uid = -1;
                    }

                    try {
                        // Any error other than IOException is not caught here; a volume that
                        // fails adds nothing to the app's size.
                        StorageStats stats = statsManager.queryStatsForUid(uuid, uid);
                        // getAppBytes counts the app's code (APK, compiled output, native
                        // libraries), not its data or cache.
                        appBytes += stats.getAppBytes();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // Appended in loop order, so sizes index i lines up with apps index i when sizes
                // started empty.
                sizes.add(appBytes);
                if (isLast) {
                    // Only the last app triggers the index-based copy and view update, once every
                    // size is in.
                    this.notifyUpdate();
                }
            }
        }
    }

    /**
     * Binder callback that receives one app's PackageStats, capturing the package name so that
     * answers arriving out of order still reach the right app.
     */
    public class PackageSizeObserver extends android.content.pm.IPackageStatsObserver.Stub {
        public boolean isLast;
        public String packageName;

        public PackageSizeObserver(String packageName, boolean isLast) {
            this.packageName = packageName;
            this.isLast = isLast;
        }

        /**
         * Callbacks come on binder threads in any order: on the main thread each size goes to its
         * own app, and the list is shown once every app has answered.
         */
        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
            // Posting to the main thread means apps, sizes and the view are touched from one
            // thread even though the binder thread calls in.
            context.runOnUiThread(() -> {
                for (AppInfoBean app : apps) {
                    if (app.packageName.equals(packageName)) {
                        // Every app with this package name receives the code size.
                        app.packageSize = stats.codeSize;
                    }
                }
                // Here sizes is only a counter of answers, since its order follows callback
                // arrival rather than the order of apps.
                sizes.add(stats.codeSize);
                // The view is updated directly rather than through notifyUpdate, because
                // packageSize was already set by name above.
                if (sizes.size() == apps.size()) {
                    ((SoftManageActivity) view).updateData(apps);
                }
            });
        }
    }
}
