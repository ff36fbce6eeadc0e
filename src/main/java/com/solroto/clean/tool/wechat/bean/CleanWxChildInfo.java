package com.solroto.clean.tool.wechat.bean;

import java.io.File;

import entity.CleanItem;

/**
 * A file row of the chat-app file clean list.
 */
public class CleanWxChildInfo extends CleanItem {
    public File file;

    public CleanWxChildInfo(File file) {
        this.file = file;
    }
}
