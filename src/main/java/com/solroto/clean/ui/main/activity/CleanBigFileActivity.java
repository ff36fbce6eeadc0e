package com.solroto.clean.ui.main.activity;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class CleanBigFileActivity {
    public void showBarColor(int color) {
    }
}
