package com.solroto.clean.ui.view;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls. */
public class HomeMainTableView {
    public interface OnTabListener {
        void onItemSelected(int i);
    }
}
