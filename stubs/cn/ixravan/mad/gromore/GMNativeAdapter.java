package cn.ixravan.mad.gromore;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's GroMore native adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class GMNativeAdapter extends NoFillAdapter {
    public GMNativeAdapter(Context context, String posId) {
        super(posId);
    }
}
