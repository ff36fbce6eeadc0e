package com.solroto.clean.ui.main.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** One kind of junk found by the home scan: its name, files and total bytes. */
public class JunkGroup {
    public String mName;
    public long mSize;
    public List<File> mFiles = new ArrayList<>();

    public JunkGroup(String name) {
        this.mName = name;
    }
}
