package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn native adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponNativeAd extends NoFillAdapter {
    public ToponNativeAd(Context context, String posId) {
        super(posId);
    }
}
