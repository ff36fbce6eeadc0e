package app.cache;

import app.collection.EntryCache;
import app.collection.Lock;

import app.config.AppConfig2;

import app.file.FileRef;

import k2.a_2;

public class PageCache {
    public final AppConfig2 config;
    public final Lock lock;
    public final EntryCache<Entry> entryCache;

    public PageCache(AppConfig2 config) {
        this.config = config;
        this.lock = new Lock();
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

        // the arguments are not stored; the fields start out null
        public Entry(String name2, String path2, FileRef file2, int flags) {
        }

        public final FileRef getFile() {
            FileRef fileRef = this.file;
            if (fileRef != null) {
                return fileRef;
            }
            a_2.l();
            throw null;
        }
    }
}
