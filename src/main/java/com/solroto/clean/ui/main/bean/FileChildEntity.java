package com.solroto.clean.ui.main.bean;

/**
 * One file of a media list: name, path and size, its group id, its kind (0 image, 1 video) and
 * whether it is checked.
 */
public class FileChildEntity {
    public String name;
    public String path;
    public long size;
    public int parentId;
    public int fileType;
    public boolean isSelect;
}
