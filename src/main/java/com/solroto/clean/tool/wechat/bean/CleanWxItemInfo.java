package com.solroto.clean.tool.wechat.bean;

import java.io.File;

/**
 * A cached chat-app file with the size it had when it was found, and whether it is checked.
 */
public class CleanWxItemInfo {
    private final File file;
    private final long fileSize;
    public boolean isChecked;

    public CleanWxItemInfo(File file) {
        this.file = file;
        this.fileSize = file.length();
    }

    public File getFile() {
        return file;
    }

    public long getFileSize() {
        return fileSize;
    }
}
