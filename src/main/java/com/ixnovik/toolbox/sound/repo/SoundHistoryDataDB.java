/*
 * Declares the Room database for the SoundHistoryData table at schema version 1, exposing its DAO.
 */
package com.ixnovik.toolbox.sound.repo;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {SoundHistoryData.class}, version = 1, exportSchema = false)
public abstract class SoundHistoryDataDB extends RoomDatabase {

    public abstract SoundHistoryDao dao();

}
