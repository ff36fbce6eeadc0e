package bqtnative;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's Baidu BQT native/banner adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class BqtNativeAd extends NoFillAdapter {
    public BqtNativeAd(Context context, String appId, String posId) {
        super(posId);
    }
}
