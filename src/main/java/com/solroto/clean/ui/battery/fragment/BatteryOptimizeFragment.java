package com.solroto.clean.ui.battery.fragment;

/** Minimal shell for app.dispatch.ResultCallback: only the member it calls. */
public class BatteryOptimizeFragment {
    /** The optimize ticker goes on until it reaches 100. */
    public static boolean testTick(BatteryOptimizeFragment fragment, Long tick) {
        return tick < 100;
    }
}
