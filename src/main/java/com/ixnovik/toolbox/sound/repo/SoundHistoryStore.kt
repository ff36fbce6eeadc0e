package com.ixnovik.toolbox.sound.repo

import android.content.Context
import androidx.room.Room
import apputil.AppUtils

/**
 * The app's one SoundHistoryDataDB, file sound_history.db, opened on first use with the
 * application held by AppUtils (a new application, as in a fresh process, opens its own).
 */
object SoundHistoryStore {
    private var context: Context? = null
    private var database: SoundHistoryDataDB? = null

    @JvmStatic
    @Synchronized
    fun database(): SoundHistoryDataDB {
        val app: Context = AppUtils.instance
        val open = database
        if (open != null && context === app) {
            return open
        }
        return Room.databaseBuilder(app, SoundHistoryDataDB::class.java, "sound_history.db").build()
            .also {
                context = app
                database = it
            }
    }
}

/** Stores this measurement as a new history row (blocking: call it off the main thread). */
fun SoundHistoryData.saveSoundHistory(): Long = SoundHistoryStore.database().dao().insert(this)
