package com.solroto.clean.ui.clean;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.solroto.clean.ui.main.bean.JunkGroup;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scanner.JunkScanner;

/**
 * The clean home's junk scan. On a background thread it walks external storage for app caches
 * (Android/data/<package>/cache) and leftover installers (*.apk); each found file's size is added
 * to the running total reported to the scan listener on the main thread, and at the end the groups
 * go to the finish listener.
 */
public class CleanViewModel extends ViewModel {
    public static final String GROUP_CACHE = "cache";
    public static final String GROUP_APK = "apk";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Function1<Long, Unit> scanJunkListener;
    private Function1<LinkedHashMap<String, JunkGroup>, Unit> scanFinishListener;
    private LinkedHashMap<String, JunkGroup> junkGroups = new LinkedHashMap<>();
    private long scannedSize;
    private Thread scanThread;

    public void setScanJunkListener(Function1<Long, Unit> listener) {
        this.scanJunkListener = listener;
    }

    public void setScanFinishListener(Function1<LinkedHashMap<String, JunkGroup>, Unit> listener) {
        this.scanFinishListener = listener;
    }

    /** Clears the last result before a new scan. */
    public void readyScanningJunk() {
        JunkScanner.getInstance().scanState = 0;
        scannedSize = 0L;
        junkGroups = new LinkedHashMap<>();
        junkGroups.put(GROUP_CACHE, new JunkGroup(GROUP_CACHE));
        junkGroups.put(GROUP_APK, new JunkGroup(GROUP_APK));
    }

    /** Starts the scan unless one is running. */
    public void scanningJunk() {
        if (scanThread != null && scanThread.isAlive()) {
            return;
        }
        final LinkedHashMap<String, JunkGroup> groups = junkGroups;
        scanThread = new Thread(() -> {
            File root = Environment.getExternalStorageDirectory();
            File[] packages = new File(root, "Android/data").listFiles();
            if (packages != null) {
                for (File pkg : packages) {
                    collect(new File(pkg, "cache"), groups.get(GROUP_CACHE), false);
                }
            }
            collect(root, groups.get(GROUP_APK), true);
            mainHandler.post(() -> {
                if (scanFinishListener != null) {
                    scanFinishListener.invoke(groups);
                }
            });
        }, "junk-scan");
        scanThread.start();
    }

    private void collect(File file, JunkGroup group, boolean apkOnly) {
        if (file.isDirectory()) {
            // The installer search leaves the app data folders to the cache group.
            if (apkOnly && file.getName().equals("Android")) {
                return;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, group, apkOnly);
                }
            }
        } else if (file.isFile() && (!apkOnly || file.getName().toLowerCase().endsWith(".apk"))) {
            group.mFiles.add(file);
            group.mSize += file.length();
            final long total = (scannedSize += file.length());
            mainHandler.post(() -> {
                if (scanJunkListener != null) {
                    scanJunkListener.invoke(total);
                }
            });
        }
    }

    @Override
    protected void onCleared() {
        scanJunkListener = null;
        scanFinishListener = null;
    }
}
