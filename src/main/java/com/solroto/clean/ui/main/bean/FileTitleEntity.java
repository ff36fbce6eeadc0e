package com.solroto.clean.ui.main.bean;

import java.util.ArrayList;

/**
 * A group of a media list (today, yesterday, ...): its files, their summed size, and whether the
 * group is expanded and checked.
 */
public class FileTitleEntity {
    public String id;
    public String title;
    public int type;
    public long size;
    public boolean isExpand;
    public boolean isSelect;
    public ArrayList<FileChildEntity> lists = new ArrayList<>();

    /** A group with the given header values and no files. */
    public static FileTitleEntity copyObject(String id, String title, int type, long size, boolean isExpand, boolean isSelect) {
        FileTitleEntity entity = new FileTitleEntity();
        entity.id = id;
        entity.title = title;
        entity.type = type;
        entity.size = size;
        entity.isExpand = isExpand;
        entity.isSelect = isSelect;
        return entity;
    }
}
