package com.solroto.clean.ui.clean.fragment;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class NewPlusCleanMainFragment {
    /** A tab of the home table was selected. */
    public static void onItemSelected(NewPlusCleanMainFragment fragment, int i) {
    }
}
