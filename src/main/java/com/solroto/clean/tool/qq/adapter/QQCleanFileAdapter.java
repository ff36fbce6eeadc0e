package com.solroto.clean.tool.qq.adapter;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class QQCleanFileAdapter {
    public interface OnCheckListener {
        void onCheck(List list, int position);
    }
}
