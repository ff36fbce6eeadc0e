package com.solroto.clean.ui.main.bean;

import android.graphics.drawable.Drawable;

/** An app or an APK file as the app lists show it: label, package, version, size, file. */
public class AppInfoBean {
    public String name;
    public String packageName;
    public String versionName;
    public Drawable icon;
    public boolean isInstall;
    public long installTime;
    public long packageSize;
    public String path;
}
