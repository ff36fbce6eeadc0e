package common;

import app.track2.TrackCollect;

/** Whether analytics events are reported: the collector's enable switch. */
public final class ReportGate {
    private ReportGate() {
    }

    public static boolean isReportEnabled() {
        return TrackCollect.enabled;
    }
}
