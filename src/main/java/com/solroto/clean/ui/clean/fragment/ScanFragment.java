package com.solroto.clean.ui.clean.fragment;

/** Minimal shell for app.dispatch.MultiStepCallback and junk.ScanTask: only the members they use. */
public class ScanFragment {
    /** The scan animation showing the path being scanned; null once the view is gone. */
    public ScanningView scanView;

    public static void onPermissionResult(ScanFragment fragment, Boolean granted) {
    }

    public interface ScanningView {
        void setScanningFilePath(String path);
    }
}
