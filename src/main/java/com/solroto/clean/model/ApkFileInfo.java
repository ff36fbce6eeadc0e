/*
 * Holds what one scanned APK file yields: its icon, package, path, version, size and PackageInfo,
 * plus its install state. Only the path, the package name and the install state can be read back
 * through this class.
 */
package com.solroto.clean.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/** An APK file found by app.clean.ApkScanner; installed: 0 installed, 1 not installed, 2 update. */
public class ApkFileInfo {
    private Drawable apkIcon;
    private String packageName;
    private String filePath;
    private String versionName;
    private int versionCode;
    /**
     * One of the three codes in the class comment; nothing here checks the range, so any int is
     * stored as given.
     */
    private int installed;
    private PackageInfo packageInfo;
    private long apkSize;

    public void setApk_icon(Drawable apkIcon) { this.apkIcon = apkIcon; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public void setInstalled(int installed) { this.installed = installed; }
    public void setPackageInfo(PackageInfo packageInfo) { this.packageInfo = packageInfo; }
    public void setApkSize(long apkSize) { this.apkSize = apkSize; }
    public String getFilePath() { return filePath; }
    public String getPackageName() { return packageName; }
    public int getInstalled() { return installed; }
}
