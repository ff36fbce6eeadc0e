package com.solroto.clean.ui.main.bean;

/** A media file from the MediaStore: row id, file name, size, path and its duration text. */
public class MusciInfoBean {
    public int id;
    public String name;
    public long packageSize;
    public String path;
    public String time;
}
