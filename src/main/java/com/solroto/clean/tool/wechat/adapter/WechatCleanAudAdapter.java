package com.solroto.clean.tool.wechat.adapter;

import java.util.List;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class WechatCleanAudAdapter {
    public interface OnCheckListener {
        void onCheck(List list, int i);
    }
}
