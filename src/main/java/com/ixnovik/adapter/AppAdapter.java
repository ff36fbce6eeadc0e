package com.ixnovik.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;

/** The app's list adapter: rows are drawn by the item binders added for each data class. */
public class AppAdapter extends BaseBinderAdapter {
    public AppAdapter() {
        super(null);
    }
}
