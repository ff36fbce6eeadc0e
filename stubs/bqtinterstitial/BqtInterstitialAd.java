package bqtinterstitial;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Baidu BQT interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class BqtInterstitialAd extends NoFillAdapter {
    public BqtInterstitialAd(Context context, String appId, String posId) {
        super(posId);
    }
}
