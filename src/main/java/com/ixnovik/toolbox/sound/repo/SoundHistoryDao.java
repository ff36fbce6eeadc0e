package com.ixnovik.toolbox.sound.repo;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** Reads and writes the saved measurements. */
@Dao
public interface SoundHistoryDao {
    /** Stores a new record (its id 0 gets the next free id) and returns that id. */
    @Insert
    long insert(SoundHistoryData data);

    /** All records, newest first. */
    @Query("SELECT * FROM SoundHistoryData ORDER BY date DESC")
    List<SoundHistoryData> loadAll();

    /** Deletes the record with data's id; returns the number of rows deleted. */
    @Delete
    int delete(SoundHistoryData data);
}
