package topon;

import android.content.Context;

import adnetwork.NoFillAdapter;

/** Stand-in for the app's TopOn rewarded-ad adapter adapter on its ad SDK: loads no ad (see NoFillAdapter). */
public class ToponAdapter extends NoFillAdapter {
    public ToponAdapter(Context context, String appId, String posId) {
        super(posId);
    }
}
