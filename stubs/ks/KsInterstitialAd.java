package ks;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Kuaishou interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class KsInterstitialAd extends NoFillAdapter {
    public KsInterstitialAd(Context context, String appId, String posId) {
        super(posId);
    }
}
