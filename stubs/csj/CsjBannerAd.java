package csj;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's CSJ (Pangle) banner adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class CsjBannerAd extends NoFillAdapter {
    public CsjBannerAd(Context context, String appId, String posId) {
        super(posId);
    }
}
