package ks;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Kuaishou splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class KsSplashAd extends NoFillAdapter {
    public KsSplashAd(Context context, String appId, String posId) {
        super(posId);
    }
}
