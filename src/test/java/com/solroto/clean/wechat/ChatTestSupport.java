package com.solroto.clean.wechat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


/** Files under the emulated external storage, and waits for the screens' background work. */
final class ChatTestSupport {
    static final long DAY = 24L * 3600 * 1000;

    private ChatTestSupport() {
    }

    static void setUp() {
        // the app holder the toasts use; in the app a content provider sets it at start
        apputil.AppUtils.instance = org.robolectric.RuntimeEnvironment.getApplication();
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

    interface Check {
        void run() throws Exception;
    }

    /** Runs the main looper until the check passes: the screens scan, copy and delete on the io scheduler. */
    static void eventually(Check check) throws Exception {
        for (int i = 0; ; i++) {
            idle();
            try {
                check.run();
                return;
            } catch (AssertionError | Exception e) {
                if (i == 250) {
                    throw e;
                }
            }
            Thread.sleep(20);
        }
    }
}
