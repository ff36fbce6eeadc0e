package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponSplashAd extends NoFillAdapter {
    public ToponSplashAd(Context context, String posId) {
        super(posId);
    }
}
