package com.solroto.clean.ui.main.widget;

/** Minimal shell for app.dispatch.MultiStepCallback: only the listener it implements. */
public class CleanAnimView {
    public interface OnAnimClickListener {
        void onClick();
    }
}
