package com.solroto.clean.tool.qq.activity;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback and MultiStepCallback: only the members they call; the area owning this class fills it in. */
public class QQCleanFileActivity {
    /** The checked files of the list changed. */
    public static void onSelectionChanged(QQCleanFileActivity activity, List list, int position) {
    }

    /** A file of the list was checked or unchecked. */
    public static void onCheckChanged(QQCleanFileActivity activity, List list, int position) {
    }
}
