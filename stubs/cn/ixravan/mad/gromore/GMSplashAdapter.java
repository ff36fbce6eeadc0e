package cn.ixravan.mad.gromore;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's GroMore splash adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class GMSplashAdapter extends NoFillAdapter {
    public GMSplashAdapter(Context context, String posId) {
        super(posId);
    }
}
