/*
 * Work runs inside Observable.create on RxJava's io scheduler. App sizes come from a reflective
 * call answered on binder threads before Android O, and from StorageStatsManager from O on.
 * Progress reaches the view through updateData for apps, and through updateText and onComplete for
 * videos, with totalSize as the shared running sum. formatPercent and startRotation are display
 * helpers that touch no state.
 */
package app.clean2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import android.content.pm.IPackageStatsObserver;
import app.base.BasePresenter;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * Collects the user-installed apps, adds up their sizes and scans a folder for .mp4 files, sending
 * progress to the PhoneThinActivity view held by the BasePresenter base.
 */
public class PackageSizeScanner extends BasePresenter {


    public RxAppCompatActivity activity;

    /**
     * Refilled by each loadApps run on the io thread.
     */
    public List<AppInfoBean> appInfos = new ArrayList<>();

    /**
     * Holds one entry per size answer: one per app before O, and one per counted volume from O on,
     * so its length can exceed the app count. It is never cleared.
     */
    public List<Long> sizes= new ArrayList<>();

    /**
     * Running sum shared by loadApps and scanVideoFolder; neither resets it, so a second scan adds
     * onto the first. Written on the io thread and read on the main thread, hence volatile.
     */
    public volatile long totalSize = 0L;


    public PackageSizeScanner(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Formats num as a percentage of total with at most jd fraction digits, rounded half up in the
     * default locale: (1, 3, 2) gives "33.33" and (2, 3, 0) gives "67". A total of 0 makes the
     * quotient infinite or NaN.
     */
    public String formatPercent(double num, double total, int jd) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(jd);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return "" + df.format((num / total * 100));
    }
    /**
     * Spins the image one full turn every 500 ms at constant speed without end. The caller keeps
     * the returned animator in order to cancel it.
     */
    public ObjectAnimator startRotation(ImageView img) {
        ObjectAnimator as = ObjectAnimator.ofFloat(img, "rotation", 0f, 360f);
        as.setDuration(500);
        as.setRepeatCount(ValueAnimator.INFINITE);
        as.setInterpolator(new LinearInterpolator());
        as.start();
        return as;
    }

    /**
     * Lists the non-system packages on a background scheduler, then asks for each one's size. All
     * results reach the view through updateData; the observer calls it only on an error.
     */
    public void loadApps() {

        // This try covers only building and subscribing; exceptions thrown inside subscribe reach
        // the observer's onError.
        try {


            Observable<String> task = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Delays the listing by one second on the io thread before any other work.
                    Thread.sleep(1000);
                    // Only appInfos is cleared here; sizes and totalSize keep what earlier runs
                    // added.
                    appInfos.clear();

                    List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
                    for(int i = 0;i<packageInfos.size();i++){
                        PackageInfo packageInfo = packageInfos.get(i);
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
                        boolean isLast=false;
                        // isLast matters only on the O path; pre-O answers are counted in the
                        // callback instead.
                        if(i == appInfos.size()-1){
                            isLast = true;
                        }
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            String mPkgName = appInfo.packageName;
                            if (!TextUtils.isEmpty(mPkgName)) {
                                PackageManager pm = activity.getPackageManager();
                                try {
                                    // If the reflective call fails, the error is logged and that
                                    // app never answers.
                                    pm.getClass().getMethod("getPackageSizeInfo", String.class,
                                            IPackageStatsObserver.class)
                                            .invoke(pm, mPkgName, new ScanPackageStatsCallback(mPkgName,isLast));
                                } catch (Exception e) {
                                    // e.getMessage() may be null, and appending "" turns it into
                                    // printable text.
                                    Log.e("asdfg",e.getMessage()+"");
                                    e.printStackTrace();
                                }
                            }
                        } else { // O版本及以上
                            String mPkgName = appInfo.packageName;
                            StorageStatsManager stats = (StorageStatsManager) activity.getSystemService
                                    (Context.STORAGE_STATS_SERVICE);
                            StorageManager mStorageManager = (StorageManager) activity.getSystemService
                                    (Context.STORAGE_SERVICE);
                            // Each volume with a UUID, and the primary volume with none, is
                            // queried for this app.
                            List<StorageVolume> storageVolumes = mStorageManager.getStorageVolumes();
                            for (StorageVolume storageVolume : storageVolumes) {
                                String strUUID = storageVolume.getUuid();
                                UUID uuid;
                                try {
                                    uuid = strUUID == null ? StorageManager.UUID_DEFAULT : UUID.fromString(strUUID);
                                } catch (IllegalArgumentException e) {
                                    // A portable card's short id is no UUID; the stats service
                                    // knows only internal and adopted volumes, so it is skipped.
                                    continue;
                                }
                                int uid = -1;
                                try {
                                    // If the package can't be found, uid stays -1 and the query
                                    // runs with that value.
                                    uid = activity.getPackageManager().getApplicationInfo(mPkgName, PackageManager.GET_META_DATA).uid;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    StorageStats storageStats = stats.queryStatsForUid(uuid, uid);
                                    // Each volume's bytes go into sizes and totalSize separately,
                                    // so an app on two volumes adds two entries.
                                    sizes.add(storageStats.getAppBytes());
                                    totalSize = totalSize + storageStats.getAppBytes();



                                } catch (IOException e) {
                                    // Only IOException is caught here. Other exceptions end the
                                    // Observable and land in onError.
                                    e.printStackTrace();
                                }
                            }
                            // Reported once the app's every volume is counted, so "finished"
                            // comes once, after the final app's last volume.
                            if(isLast){
                                ((PhoneThinActivity)view).updateData(appInfos.size(),totalSize,true);
                            }else {
                                ((PhoneThinActivity)view).updateData(appInfos.size(),totalSize,false);
                            }

                        }
                    }
                    // The observer ignores completion, so on the O path the final updateData above
                    // is the only finish signal.
                    emitter.onComplete();
                }
            });
            // The updateData calls inside subscribe run on the io thread; only onError is
            // delivered on the main thread.
            task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String name) {

                }

                @Override
                public void onError(Throwable e) {
                    // A refused size query (no usage access) ends the app part with what was
                    // added so far, and the scan goes on to the videos.
                    ((PhoneThinActivity)view).updateData(appInfos.size(),totalSize,true);
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Handles one pre-O size answer. pkgName is dropped and isLast is stored, but completion is
     * judged by counting answers.
     */
    public class ScanPackageStatsCallback extends IPackageStatsObserver.Stub {

        public boolean isLast;


        public ScanPackageStatsCallback(String pkgName,boolean isLast) {
            this.isLast = isLast;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
            // Binder threads answer in any order: each answer is added on the main thread, and
            // the scan is finished once every app has answered.
            activity.runOnUiThread(() -> {
                sizes.add(pStats.codeSize);


                totalSize = totalSize + pStats.codeSize;
                // Example: with 3 apps, the third answer makes sizes.size() equal 3 and sends
                // finished as true, provided sizes was empty before this run.
                if(sizes.size() == appInfos.size()){
                    ((PhoneThinActivity)view).updateData(appInfos.size(),totalSize,true);
                }else {
                    ((PhoneThinActivity)view).updateData(appInfos.size(),totalSize,false);
                }
            });



        }
    }


    /**
     * Walks path depth first and emits each entry's lowercased name, folders included, before
     * descending into it. Files whose names end in .mp4 in any case, such as CLIP.MP4, add their
     * length to totalSize. A missing path, a plain file, or a folder whose listing is null adds
     * nothing.
     */
    public final void scanDirectory(String path, ObservableEmitter<String> emitter) {
        File f = new File(path);
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File tmp : files) {
                    String name = tmp.getName().toLowerCase();
                        emitter.onNext(name);

                        if (tmp.isDirectory()) {
                            // The child path is built from the original name, not the lowercased
                            // one.
                            scanDirectory(path + "/" + tmp.getName(),emitter);
                        } else {
                            if (name.endsWith(".mp4")) {

                                totalSize = totalSize + tmp.length();


                            }
                    }
                }
            }
        }
    }

    /**
     * Runs scanDirectory on the io thread and relays each name to the view together with the total
     * at that moment. Errors reach an empty handler.
     */
    public void scanVideoFolder(String downloadPath) {

        Observable<String> task = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                scanDirectory(downloadPath,emitter);

                emitter.onComplete();
            }
        });
        task.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String path) {
                ((PhoneThinActivity)view).updateText(path,totalSize);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                ((PhoneThinActivity)view).onComplete();
            }
        });

    }
}
