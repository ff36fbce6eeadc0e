package com.solroto.clean.tool.qq.activity;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class QQCleanFileActivity {
    /** The checked files of the list changed. */
    public static void onSelectionChanged(QQCleanFileActivity activity, List list, int i) {
    }
}
