package com.solroto.clean.model;

/** The groups a junk scan sorts what it finds into. */
public enum ScanningResultType {
    MEMORY_JUNK, CACHE_JUNK, AD_JUNK, UNINSTALL_JUNK, APK_JUNK
}
