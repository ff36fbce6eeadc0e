package com.solroto.clean.ui.toolbox;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class WiFiSecurityMeasureFragment {
    public static void onScanResult(WiFiSecurityMeasureFragment fragment, List list) {
    }
}
