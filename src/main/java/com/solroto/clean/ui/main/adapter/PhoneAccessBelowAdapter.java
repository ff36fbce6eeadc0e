package com.solroto.clean.ui.main.adapter;

/** Minimal shell for app.dispatch.ResultCallback: only the listener type it implements. */
public class PhoneAccessBelowAdapter {
    public interface Listener {
    }
}
