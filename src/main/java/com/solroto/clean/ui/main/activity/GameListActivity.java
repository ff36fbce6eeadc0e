package com.solroto.clean.ui.main.activity;

import java.util.List;

/** Minimal shell for app.dispatch.MultiStepCallback: only the member it calls. */
public class GameListActivity {
    /** The checked games of the list changed. */
    public static void onCheckChanged(GameListActivity activity, List list, int i) {
    }
}
