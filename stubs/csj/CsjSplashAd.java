package csj;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's CSJ (Pangle) splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class CsjSplashAd extends NoFillAdapter {
    public CsjSplashAd(Context context, String appId, String posId) {
        super(posId);
    }
}
