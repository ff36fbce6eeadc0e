package com.solroto.clean.ui.autov;

/**
 * Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in.
 * AutomaticVirusActivity.kt (first commit) is still excluded from the build; once it compiles
 * this file goes and the .kt needs a static onTick(AutomaticVirusActivity, Long).
 */
public class AutomaticVirusActivity {
    /** One tick of the activity's per-second timer. */
    public static void onTick(AutomaticVirusActivity activity, Long tick) {
    }
}
