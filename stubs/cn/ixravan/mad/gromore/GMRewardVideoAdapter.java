package cn.ixravan.mad.gromore;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's GroMore reward video adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class GMRewardVideoAdapter extends NoFillAdapter {
    public GMRewardVideoAdapter(Context context, String posId) {
        super(posId);
    }
}
