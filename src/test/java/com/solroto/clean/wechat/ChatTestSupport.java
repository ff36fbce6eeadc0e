package com.solroto.clean.wechat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Files under the emulated external storage, and background work run at once. */
final class ChatTestSupport {
    static final long DAY = 24L * 3600 * 1000;

    private ChatTestSupport() {
    }

    /** Background tasks run on the subscribing thread; main-thread results wait for idle(). */
    static void runBackgroundInline() {
        // the app holder the toasts use; in the app a content provider sets it at start
        apputil.AppUtils.instance = org.robolectric.RuntimeEnvironment.getApplication();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    static void reset() {
        RxJavaPlugins.reset();
    }

    static File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** A file of size bytes, last modified ageMillis ago. */
    static File file(String path, int size, long ageMillis) throws IOException {
        File file = ext(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
