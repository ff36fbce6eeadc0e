package com.solroto.clean.ui.main.bean;

/** One found junk entry: its app, process, size and whether it is checked for cleaning. */
public class FirstJunkInfo {
    public String appPackageName;
    public int pid;
    public long totalSize;
    public boolean allchecked;

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getPid() {
        return pid;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isAllchecked() {
        return allchecked;
    }
}
