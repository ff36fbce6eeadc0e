package com.solroto.clean.ui.main.fragment;

/** Minimal shell for app.dispatch.TaskCallback and ResultCallback: only the members they call. */
public class ToolFragment {
    public static void onVersionResult(ToolFragment fragment, String[] result) {
    }

    public static void onListLoaded(ToolFragment fragment, java.util.ArrayList list) {
    }
}
