/*
 * A Room row for one home-page recommendation card, read through getters only. id is the key, and
 * the other columns hold the card's order, slot, texts, icon and link.
 */
package com.solroto.clean.ui.main.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A recommendation card of the home page (table HomeRecommend); every column is text. */
@Entity(tableName = "HomeRecommend")
public class HomeRecommendListEntity {

    /**
     * Room needs a non-null primary key, so the field starts non-null and a row built without an
     * id still meets the NonNull rule.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * Held as text, so any ordering by this column is textual: "10" sorts before "9".
     */
    private String sort;
    private String positionCode;
    private String name;
    private String content;
    private String iconUrl;
    private String buttonName;
    private String linkType;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public String getSort() {
        return sort;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
