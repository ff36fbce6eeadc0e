package com.solroto.clean.ui.main.adapter;

import java.util.List;

/** Minimal shell for app.dispatch.MultiStepCallback: only the listener it implements. */
public class GameListAdapter {
    public interface OnCheckListener {
        void onCheck(List list, int i);
    }
}
