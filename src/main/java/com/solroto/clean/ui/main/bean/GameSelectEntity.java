package com.solroto.clean.ui.main.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A chosen game: its slot position and the app's name (table GameSelect). */
@Entity(tableName = "GameSelect")
public class GameSelectEntity {

    @PrimaryKey
    private final int position;
    private final String appName;

    public GameSelectEntity(int position, String appName) {
        this.position = position;
        this.appName = appName;
    }

    public int getPosition() {
        return position;
    }

    public String getAppName() {
        return appName;
    }
}
