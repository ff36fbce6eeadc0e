package com.solroto.clean.ui.main.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of a junk scan (residual, trash, cache, log, apk …) as ScanState holds it: an
 * expandable row of CleanExpandAdapter with its child rows.
 */
public class SecondLevelEntity extends BaseExpandNode {
    public String name;
    public long size;
    public final List<BaseNode> children = new ArrayList<>();

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
