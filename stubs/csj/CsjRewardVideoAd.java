package csj;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's CSJ (Pangle) reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class CsjRewardVideoAd extends NoFillAdapter {
    public CsjRewardVideoAd(Context context, String appId, String posId) {
        super(posId);
    }
}
