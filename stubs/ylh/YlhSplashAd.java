package ylh;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's YLH (GDT) splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class YlhSplashAd extends NoFillAdapter {
    public YlhSplashAd(Context context, String appId, String posId) {
        super(posId);
    }
}
