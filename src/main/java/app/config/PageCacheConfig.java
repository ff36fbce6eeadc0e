package app.config;

import java.util.ArrayList;
import java.util.List;

/** Settings of a PageCache: the pages it caches. */
public class PageCacheConfig {

    public final List<String> pages = new ArrayList<>();
}
