package bqtreward;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Baidu BQT reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class BqtRewardVideoAd extends NoFillAdapter {
    public BqtRewardVideoAd(Context context, String appId, String posId) {
        super(posId);
    }
}
