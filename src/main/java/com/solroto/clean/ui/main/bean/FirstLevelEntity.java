package com.solroto.clean.ui.main.bean;

import java.util.List;

/** The big files found, with their total size. */
public class FirstLevelEntity {
    public List childNode;
    public long total;

    public void setChildNode(List childNode) {
        this.childNode = childNode;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
