package com.solroto.clean.ui.main.bean;

/** A size as the clean screens show it: the number text and its unit (stored as JSON by Gson). */
public class CountEntity {
    private String resultSize;
    private String unit;

    public CountEntity(String resultSize, String unit) {
        this.resultSize = resultSize;
        this.unit = unit;
    }

    public String getResultSize() {
        return resultSize;
    }

    public String getUnit() {
        return unit;
    }
}
