package model;

/** One row of the key/value cache tables: key, stored value and the time it was stored (ms). */
public class CacheItem {

    public String id;
    public String value;
    public long time;

}
