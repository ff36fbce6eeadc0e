package cn.ixravan.mad.gromore;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's GroMore interstitial adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class GMInterstitialAdapter extends NoFillAdapter {
    public GMInterstitialAdapter(Context context, String posId) {
        super(posId);
    }
}
