package adnetwork;

import android.content.Context;
import android.view.ViewGroup;

import adapters.AdAdapter;

/**
 * Stand-in base for the ad networks' adapters (TopOn, CSJ, Kuaishou, YLH, Baidu BQT, GroMore),
 * whose SDKs can't be had: it loads no ad and answers "no fill" through the listener the app
 * sets. Tests may set {@link #fill} to make the adapters answer "loaded" instead; showing then
 * only reports the show.
 */
public abstract class NoFillAdapter extends AdAdapter {
    public static boolean fill = false;

    public final String posId;

    protected NoFillAdapter(String posId) {
        this.posId = posId;
    }

    @Override
    public void load() {
        Listener listener = getListener();
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onLoaded();
        } else {
            listener.onError("-3", "no ad: ad SDK stand-in");
        }
    }

    @Override
    public void show(Context context, ViewGroup container) {
        Listener listener = getListener();
        if (listener != null) {
            listener.onShow();
        }
    }
}
