package app.config;

import java.util.ArrayList;
import java.util.List;

/** Settings of a PageCache: the pages it caches. */
public class AppConfig2 {

    public final List<String> pages = new ArrayList<>();
}
