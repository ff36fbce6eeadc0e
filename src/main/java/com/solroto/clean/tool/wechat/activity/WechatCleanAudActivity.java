package com.solroto.clean.tool.wechat.activity;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class WechatCleanAudActivity {
    /** The checked audio files of the list changed. */
    public static void onCheckChanged(WechatCleanAudActivity activity, List list, int i) {
    }
}
