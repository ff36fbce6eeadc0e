package ks;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Kuaishou reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class KsRewardVideoAd extends NoFillAdapter {
    public KsRewardVideoAd(Context context, String appId, String posId, String userId) {
        super(posId);
    }
}
