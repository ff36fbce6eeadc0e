package app.track;

import app.track2.TrackCollect;

import cn.solroto.api.model.TrackEventParam;

/** Entry for analytics events from screens and the ad loader: hands them to the collector. */
public final class TrackHelper {
    public static final TrackHelper instance = new TrackHelper();

    public final void report(TrackEventParam param) {
        TrackCollect.instance.collect(param);
    }
}
