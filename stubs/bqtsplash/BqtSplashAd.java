package bqtsplash;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Baidu BQT splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class BqtSplashAd extends NoFillAdapter {
    public BqtSplashAd(Context context, String appId, String posId) {
        super(posId);
    }
}
