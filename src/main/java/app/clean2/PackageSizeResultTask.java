/*
 * Lists the user-installed apps, finds each one's size and sends the app count and summed size to
 * a PhoneThinResultActivity view. Before Android O, each size comes back through a hidden
 * PackageManager method called by reflection, and the answers arrive on binder threads. From O on,
 * StorageStatsManager is queried synchronously for each storage volume. Both paths fill sizes and
 * then call publishTotal, which pairs sizes with appInfos by index; reload is the entry point that
 * clears both lists before scanning.
 */
package app.clean2;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import android.content.pm.IPackageStatsObserver;
import app.base.BasePresenter;

public class PackageSizeResultTask extends BasePresenter {


    public RxAppCompatActivity activity;

    /**
     * Apps found by the scan. scanPackageSizes only appends, so calling it twice directly would
     * list each app twice.
     */
    public List<AppInfoBean> appInfos = new ArrayList<>();

    /**
     * Holds one size per app, filled by either path and read by index in publishTotal.
     */
    public List<Long> sizes= new ArrayList<>();

    /**
     * Recomputed from zero on each publishTotal.
     */
    public long totalSize = 0;


    public PackageSizeResultTask(RxAppCompatActivity activity) {
        this.activity = activity;
    }



    /**
     * Runs on the caller's thread. With no user apps, neither loop reaches publishTotal, so the
     * view gets no update.
     */
    public void scanPackageSizes() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        for(int i = 0;i<packageInfos.size();i++){
            PackageInfo packageInfo = packageInfos.get(i);
            // A package counts only when its FLAG_SYSTEM bit is clear.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {  //非系统应用
                AppInfoBean appInfo = new AppInfoBean();
                appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                appInfo.installTime = packageInfo.firstInstallTime;
                appInfo.packageName = packageInfo.packageName;
                appInfos.add(appInfo);
            }
        }
        for(int i = 0; i<appInfos.size();i++){
            AppInfoBean appInfo = appInfos.get(i);
            // isLast decides publishing only on the O path. Pre-O callbacks instead compare the
            // number of sizes with the number of apps.
            boolean isLast=false;
            if(i == appInfos.size()-1){
                isLast = true;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                String mPkgName = appInfo.packageName;
                if (!TextUtils.isEmpty(mPkgName)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        // getPackageSizeInfo is looked up at runtime on the concrete
                        // PackageManager class. If the lookup or the call throws, the stack trace
                        // is printed and that app adds no size.
                        pm.getClass().getMethod("getPackageSizeInfo", String.class,
                                IPackageStatsObserver.class)
                                .invoke(pm, mPkgName, new ResultPackageStatsCallback(mPkgName,isLast));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else { // O版本及以上
                String mPkgName = appInfo.packageName;
                StorageStatsManager stats = (StorageStatsManager) activity.getSystemService
                        (Context.STORAGE_STATS_SERVICE);
                StorageManager mStorageManager = (StorageManager) activity.getSystemService
                        (Context.STORAGE_SERVICE);
                List<StorageVolume> storageVolumes = mStorageManager.getStorageVolumes();
                // The app's bytes on every volume add up to its one size.
                long appBytes = 0;
                for (StorageVolume storageVolume : storageVolumes) {
                    String strUUID = storageVolume.getUuid();
                    UUID uuid;
                    try {
                        uuid = strUUID == null ? StorageManager.UUID_DEFAULT : UUID.fromString(strUUID);
                    } catch (IllegalArgumentException e) {
                        // A portable card's short id is no UUID; the stats service knows only
                        // internal and adopted volumes, so the card is skipped.
                        continue;
                    }
                    // uid stays -1 if the package can't be found, and the query below then runs
                    // with that value.
                    int uid = -1;
                    try {
                        uid = activity.getPackageManager().getApplicationInfo(mPkgName, PackageManager.GET_META_DATA).uid;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Only IOException is caught here. Any other exception from the query leaves
                    // scanPackageSizes, and reload then prints it.
                    try {
                        StorageStats storageStats = stats.queryStatsForUid(uuid, uid);
                        appBytes += storageStats.getAppBytes();


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Added synchronously, so on this path sizes keeps the same order as appInfos.
                sizes.add(appBytes);
                //在获取到最后一个包的大小时计算总大小
                if(isLast){
                    publishTotal();
                }

            }
        }
    }

    /**
     * Assumes sizes holds one entry per app in appInfos. Pre-O callbacks add theirs in the order
     * they answer, so there an app may get another app's size; the total is the same.
     */
    public void publishTotal(){
        // Example: sizes of 10 and 30 for two apps set their packageSize fields to 10 and 30 and
        // send a count of 2 and a total of 40.
        totalSize = 0;
        for(int i = 0; i<appInfos.size();i++){
            // sizes.get throws if fewer sizes than apps were added.
            long ss = sizes.get(i);
            appInfos.get(i).packageSize = ss;
            totalSize = totalSize + ss;
        }

        ((PhoneThinResultActivity)view).updateData(appInfos.size(),totalSize);
    }

    /**
     * Any exception from the scan is printed and swallowed, so the view gets no update from a run
     * that fails before publishing.
     */
    public void reload(){
        try {
            // Both lists start empty, so publishTotal pairs the apps with this run's sizes.
            appInfos.clear();
            sizes.clear();
            scanPackageSizes();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Handles the answer to one pre-O size request; the pkgName argument is not kept.
     */
    public class ResultPackageStatsCallback extends IPackageStatsObserver.Stub {

        public boolean isLast;

        public ResultPackageStatsCallback(String pkgName,boolean isLast) {
            this.isLast = isLast;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean b) throws RemoteException {
            // Binder threads answer in any order: the sizes are added on the main thread, and the
            // total is published once every app has answered.
            activity.runOnUiThread(() -> {
                // Only codeSize is counted, not data or cache.
                sizes.add(pStats.codeSize);
                if(sizes.size() == appInfos.size()){
                    publishTotal();
                }
            });

        }
    }

}
