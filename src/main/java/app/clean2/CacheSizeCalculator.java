/*
 * Keeps lists of cache file paths in the "key_caches_files" preferences, one string set per
 * category, and totals their sizes on disk. savePaths stores a set under a key. Each size method
 * reads back one fixed key, using the activity as context, and adds up the current lengths of the
 * listed files, so a total reflects the files as they are now.
 */
package app.clean2;

import android.content.Context;
import android.content.SharedPreferences;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import app.base.BasePresenter;
import common.SharedPrefs;

public class CacheSizeCalculator extends BasePresenter {
    public final RxAppCompatActivity activity;
    public CacheSizeCalculator(RxAppCompatActivity activity)
    {
        this.activity = activity;
    }

    /** The install-package, video and music managers store the paths they found under their key. */
    public static void savePaths(Context context, String key, Collection<String> paths) {
        // Writes a new HashSet built from the collection, replacing any set already under the key;
        // duplicate paths collapse to one entry, and apply commits asynchronously.
        SharedPrefs.getPreferences(context, "key_caches_files").edit().putStringSet(key, new HashSet<>(paths)).apply();
    }

    public long apkCacheSize() {
        SharedPreferences sp = SharedPrefs.getPreferences(activity, "key_caches_files");
        long sumlen = 0;
        for (String path : sp.getStringSet("key_caches_files_apk", new HashSet<>())) {
            File file = new File(path);
            // File.length() returns 0 for a path that no longer exists, so deleted files add
            // nothing; with no saved set, the empty default gives a total of 0.
            sumlen += file.length();
        }
        return sumlen;
    }

    public long videoCacheSize() {
        SharedPreferences sp = SharedPrefs.getPreferences(activity, "key_caches_files");
        long sumlen = 0;
        for (String path : sp.getStringSet("key_caches_files_video", new HashSet<>())) {
            File file = new File(path);
            sumlen += file.length();
        }
        return sumlen;
    }

    public long musicCacheSize() {
        SharedPreferences sp = SharedPrefs.getPreferences(activity, "key_caches_files");
        long sumlen = 0;
        for (String path : sp.getStringSet("key_caches_files_music", new HashSet<>())) {
            File file = new File(path);
            sumlen += file.length();
        }
        return sumlen;
    }

}
