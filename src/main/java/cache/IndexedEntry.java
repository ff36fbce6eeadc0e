package cache;

public abstract class IndexedEntry<T> extends CacheEntry<T> {

	public IndexedEntry(id.a_2<T, ?> key, String name, String[] args, int index,
		int size) {
		super(key,name,args);
	}

}
