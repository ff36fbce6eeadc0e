package app.collection;

/** Cache of PageCache entries, holding at most maxSize of them. */
public class EntryCache<T> {

    public final int maxSize;

    public EntryCache(int maxSize) {
        this.maxSize = maxSize;
    }
}
