package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponInterstitialAd extends NoFillAdapter {
    public ToponInterstitialAd(Context context, String posId) {
        super(posId);
    }
}
