/*
 * A content provider used for its startup hook rather than for data: onCreate stores the
 * Application in AppUtils.instance, then initializes MMKV and registers ActivityTracker's
 * lifecycle callbacks, in that order because both later calls read AppUtils.instance. Every data
 * method returns null or 0, so queries and writes through it change nothing.
 */
package com.ixnovik.util_kit

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.track.ActivityTracker
import apputil.AppUtils
import com.tencent.mmkv.MMKV

class UtilsContentProvider : ContentProvider() {
    /**
     * Providers are created before Application.onCreate, so AppUtils.instance and activity
     * tracking are ready early. MMKV is set up here too: this is where the app starts.
     */
    override fun onCreate(): Boolean {
        AppUtils.instance = context as Application
        MMKV.initialize(AppUtils.instance)
        AppUtils.instance.registerActivityLifecycleCallbacks(ActivityTracker.callbacks)
        // Returning true reports the provider as successfully loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return 0
    }
}
