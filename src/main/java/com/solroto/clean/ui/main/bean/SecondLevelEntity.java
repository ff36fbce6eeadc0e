package com.solroto.clean.ui.main.bean;

/** One category of a junk scan (residual, trash, cache, log, apk …) as ScanState holds it. */
public class SecondLevelEntity {
}
