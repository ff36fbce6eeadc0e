package app.collection;

/** The monitor PageCache guards its entries with. */
public final class Lock {
}
