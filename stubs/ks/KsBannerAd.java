package ks;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Kuaishou banner adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class KsBannerAd extends NoFillAdapter {
    public KsBannerAd(Context context, String appId, String posId) {
        super(posId);
    }
}
