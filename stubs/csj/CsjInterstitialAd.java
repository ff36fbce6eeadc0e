package csj;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's CSJ (Pangle) interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class CsjInterstitialAd extends NoFillAdapter {
    public CsjInterstitialAd(Context context, String appId, String posId) {
        super(posId);
    }
}
