package ylh;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's YLH (GDT) banner adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class YlhBannerAd extends NoFillAdapter {
    public YlhBannerAd(Context context, String appId, String posId) {
        super(posId);
    }
}
