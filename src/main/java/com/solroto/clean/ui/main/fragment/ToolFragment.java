package com.solroto.clean.ui.main.fragment;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class ToolFragment {
    public static void onVersionResult(ToolFragment fragment, String[] result) {
    }
}
