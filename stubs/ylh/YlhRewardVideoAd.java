package ylh;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's YLH (GDT) reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class YlhRewardVideoAd extends NoFillAdapter {
    public YlhRewardVideoAd(Context context, String appId, String posId) {
        super(posId);
    }
}
