package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponRewardVideoAd extends NoFillAdapter {
    public ToponRewardVideoAd(Context context, String posId) {
        super(posId);
    }
}
