package com.solroto.clean.ui.main.bean;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. A file to delete: its path and size in bytes. */
public class FileDeleteEntity {
    private String path;
    private long size;

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
