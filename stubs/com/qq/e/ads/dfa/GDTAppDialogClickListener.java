package com.qq.e.ads.dfa;

/** Stand-in for the GDT (YLH) ad SDK's open/install-app dialog listener. */
public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
