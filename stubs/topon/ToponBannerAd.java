package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn banner adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponBannerAd extends NoFillAdapter {
    public ToponBannerAd(Context context, String appId, String posId) {
        super(posId);
    }
}
