package com.ixnovik.toolbox.lamp;

import rb.l_2;
import sb.i_2;

public final class BackButtonHandler extends i_2 implements l_2 {
    public final LampActivity activity;

    public BackButtonHandler(LampActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Closes the screen the same way as the system back action; the clicked view is ignored.
     */
    @Override
    public Object invoke(Object imageView) {
        activity.onBackPressed();
        return hb.l_2.a;
    }
}
