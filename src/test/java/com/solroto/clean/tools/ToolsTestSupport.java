/*
 * Shared fixtures for the phone tool tests: zero-filled files on emulated external storage, an
 * in-memory content provider under the media authority that serves MediaStore queries, inserts and
 * deletes, and a shadow of the storage stats service that reports per-uid sizes set by the tests.
 * setUp must run before each test; it registers the provider and clears the static row and size
 * maps, which would otherwise keep what earlier tests put in them. appSize and volume add storage
 * volumes to the shadowed StorageManager, and the shadow gives a uid the same size on any volume
 * it is asked about.
 */
package com.solroto.clean.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Files on the emulated storage, a MediaStore stand-in, app sizes. */
final class ToolsTestSupport {
    /**
     * Holds only static helpers, so it is never built.
     */
    private ToolsTestSupport() {
    }

    static void setUp() {
        // the app holder and the key-value store, which the app's content provider sets up at start
        apputil.AppUtils.instance = RuntimeEnvironment.getApplication();
        // The key-value store must be initialized before any screen reads or writes through it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Registered under "media", the authority MediaStore URIs use, so content resolver calls
        // on those URIs reach this provider.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create("media");
        // The rows are cleared after the provider is created, since the static map can still hold
        // rows from a previous test.
        FakeMediaProvider.rows.clear();
        AppSizeShadow.sizes.clear();
    }

    static void idle() {
        // Runs the main-looper tasks already due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes size zero bytes at path under external storage, making the parent directories first;
     * an existing file is overwritten.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** One primary storage volume, and the size getAppBytes gives for the uid. */
    static void appSize(int uid, long bytes) {
        Context context = RuntimeEnvironment.getApplication();
        StorageManager storage = context.getSystemService(StorageManager.class);
        // The primary volume is added only on the first call, so repeated calls do not add more
        // primary volumes, which would count each size again.
        if (storage.getStorageVolumes().isEmpty()) {
            shadowOf(storage).addStorageVolume(new StorageVolume.Builder("primary",
                    Environment.getExternalStorageDirectory(), "内部存储", UserHandle.of(0), "mounted").setPrimary(true).build());
        }
        // A later call for the same uid replaces its size.
        AppSizeShadow.sizes.put(uid, bytes);
    }

    /** One more volume with the given id: a portable card's short id or an adopted volume's UUID. */
    static void volume(String uuid) {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Mounted at /storage/<uuid>, with the uuid set so storage stats can be queried for this
        // volume.
        shadowOf(storage).addStorageVolume(new StorageVolume.Builder(uuid, new File("/storage/" + uuid), uuid,
                UserHandle.of(0), "mounted").setUuid(uuid).build());
    }

    /**
     * The stats service answers queryStatsForUid with the size the test set for the uid, on every
     * volume, and refuses other uids as it does without usage access.
     */
    @Implements(StorageStatsManager.class)
    public static class AppSizeShadow extends ShadowStorageStatsManager {
        /**
         * Maps uid to bytes; a uid missing from the map is refused.
         */
        static final Map<Integer, Long> sizes = new HashMap<>();

        @Implementation
        protected StorageStats queryStatsForUid(UUID uuid, int uid) throws IOException {
            if (!sizes.containsKey(uid)) {
                throw new SecurityException("no usage access for uid " + uid);
            }
            StorageStats stats = new StorageStats();
            // The size goes into codeBytes only; every other field keeps the value a fresh
            // StorageStats has.
            stats.codeBytes = sizes.get(uid);
            return stats;
        }
    }

    /** MediaStore stand-in: rows per table, query by projection, delete by "_data=?". */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * One list of inserted rows per table, keyed by the URI path.
         */
        static final Map<String, List<ContentValues>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private static List<ContentValues> table(Uri uri) {
            // A missing table is created empty on first use, so a query on it returns an empty
            // cursor.
            return rows.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are ignored: every row of the table comes back,
            // in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues values : table(uri)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the row never had comes back as null.
                    row[i] = values.get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            table(uri).add(values);
            return uri;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = table(uri).size();
            // Only args[0] is matched, against each row's _data; the selection text itself is
            // ignored.
            table(uri).removeIf(v -> args[0].equals(v.getAsString("_data")));
            // Returns the number of rows removed, 0 when no path matched.
            return before - table(uri).size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
