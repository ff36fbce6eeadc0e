/*
 * Walks a directory tree recursively and, for each readable APK archive, builds an ApkFileInfo
 * with its icon, package name, version, size and an install state found by comparing the archive's
 * versionCode with the installed package of the same name. Results go to the static apkList, and
 * pathToPackage keeps one entry per absolute path so a path is added only once. Construct a
 * scanner first, because the constructor clears both collections. Then call collectApks on a root
 * directory.
 */
package app.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solroto.clean.model.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 扫描所有安装包
 */

public class ApkScanner {
    public Context context;
    /**
     * Absolute path to package name, kept in insertion order; its keys are what collectApks checks
     * to avoid adding the same file twice.
     */
    public LinkedHashMap<String, String> pathToPackage=new LinkedHashMap<>();
    /**
     * Static, so it is shared by every scanner, and each new ApkScanner empties it, discarding the
     * results of any earlier scan.
     */
    public static List<ApkFileInfo> apkList = new ArrayList<>();

    public ApkScanner(Context context) {
        pathToPackage.clear();
        apkList.clear();
        this.context = context;
    }

    /**
     * 遍历所有文件夹，获得apk文件
     */
    public void collectApks(File dir) {
        // A file ends the recursion; only names ending in ".apk", in any letter case, are parsed,
        // and other files are ignored.
        if (dir.isFile()) {
            String fileName = dir.getName();
            ApkFileInfo fileTempInfo = new ApkFileInfo();
            if (fileName.toLowerCase().endsWith(".apk")) {
                String filePath = dir.getAbsolutePath();
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                // getPackageArchiveInfo gives null when the archive cannot be parsed, so a damaged
                // or non-APK file is skipped and nothing is recorded.
                if (info == null) {
                    return;
                }
                ApplicationInfo appInfo = info.applicationInfo;
                // The archive's ApplicationInfo has no source path set, so both paths are pointed
                // at the file so that loadIcon can load the icon from the archive itself.
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                fileTempInfo.setApk_icon(appInfo.loadIcon(pm));

                String packageName = info.packageName;
                fileTempInfo.setPackageName(packageName);
                fileTempInfo.setFilePath(dir.getAbsolutePath());

                String versionName = info.versionName;
                fileTempInfo.setVersionName(versionName);

                int versionCode = info.versionCode;
                fileTempInfo.setVersionCode(versionCode);

                // The installed list is fetched again for every APK found;
                // GET_UNINSTALLED_PACKAGES also lists packages that were uninstalled but still
                // have data kept.
                List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

                int insatlled = 0;
                boolean found = false;
                for (PackageInfo pi : packageInfos) {
                    String name = pi.packageName;
                    int code = pi.versionCode;

                    // An installed match with the same or a higher versionCode than the archive
                    // counts as installed.
                    if (packageName.equals(name)) {
                        // 已经安装，不用更新，可以卸载
                        if (versionCode <= code) {
                            insatlled = 0;
                            Log.i("test", "已经安装，不用更新，可以卸载该应用");
                            found = true;
                            break;
                        }
                        // 已经安装，有可更新版本
                        else if(versionCode>code){      //版本号较大，为可安装和更新状态
                            // For example, archive versionCode 5 against installed 3 gives state
                            // 2, while installed 5 or 7 gives state 0.
                            insatlled = 2;
                            Log.i("test", "已经安装，有更新");
                            found = true;
                            break;
                        }
                    }
                }

                // 未安装，可以安装
                if (!found) {
                    // No installed package shares the name, so the state is 1, whatever the
                    // version.
                    insatlled = 1;
                    Log.i("test", "未安装该应用，可以安装");
                }

                fileTempInfo.setInstalled(insatlled);
                fileTempInfo.setPackageInfo(info);
                fileTempInfo.setApkSize(dir.length());
                // A path already recorded is not added to apkList again.
                if (!pathToPackage.containsKey(fileTempInfo.getFilePath())){
                    pathToPackage.put(fileTempInfo.getFilePath(),fileTempInfo.getPackageName());
                    apkList.add(fileTempInfo);
                }
            }
        } else {
            // listFiles returns null for an unreadable directory or on an I/O error, and that
            // directory is then skipped without any error.
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    collectApks(file);
                }
            }
        }
    }
}
