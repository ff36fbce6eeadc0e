package ylh;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's YLH (GDT) interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class YlhInterstitialAd extends NoFillAdapter {
    public YlhInterstitialAd(Context context, String appId, String posId) {
        super(posId);
    }
}
