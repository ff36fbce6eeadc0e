package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * Stand-in for the GDT (YLH) ad SDK entry. The SDK can't be had: it has no pending app downloads,
 * so showOpenOrInstallAppDialog shows no dialog and answers 0 (the listener is never called).
 */
public final class GDTAdSdk {
    private static final GDTAdManager manager = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static GDTAdManager getGDTAdManger() {
        return manager;
    }

    public static final class GDTAdManager {
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
