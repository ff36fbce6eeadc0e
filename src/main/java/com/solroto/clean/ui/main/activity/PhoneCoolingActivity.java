package com.solroto.clean.ui.main.activity;

import java.util.ArrayList;

/** Minimal shell for app.dispatch.MultiStepCallback: only the member it calls. */
public class PhoneCoolingActivity {
    /** The running processes found, to be cooled. */
    public void showProcess(ArrayList list) {
    }
}
