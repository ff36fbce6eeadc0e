/*
 * Keeps a page cache configuration, a lock and an entry cache sized from the number of configured
 * pages. It also defines an inner Entry that holds a name, a path and a file reference.
 */
package app.cache;

import app.collection.EntryCache;
import app.collection.Lock;

import app.config.PageCacheConfig;

import app.file.FileRef;

import kotlin.jvm.internal.Intrinsics;

public class PageCache {
    public final PageCacheConfig config;
    public final Lock lock;
    public final EntryCache<Entry> entryCache;

    public PageCache(PageCacheConfig config) {
        this.config = config;
        this.lock = new Lock();
        // With an empty page list the capacity is clamped to 1, so the entry cache is never built
        // with size zero; three pages give 3.
        int size = config.pages.size();
        if (size < 1) {
            size = 1;
        }
        this.entryCache = new EntryCache<>(size);
    }

    public final class Entry {
        public String name = null;
        public String path = null;
        public FileRef file = null;

        public Entry(String name, String path, FileRef file, int flags) {
            this.name = name;
            this.path = path;
            this.file = file;
        }

        public final FileRef getFile() {
            FileRef fileRef = this.file;
            if (fileRef != null) {
                return fileRef;
            }
            // A null file raises NullPointerException here rather than returning null, so callers
            // must have set file first.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }
}
