package cache;

public abstract class CacheEntry<T> {

	public final String[] args;
	public final String name;

	public final id.e_2<T> lists;

	// Only valid within the same thread!!!
	public final Thread thread;

	public CacheEntry(id.a_2<T, ?> key, String name, String[] args) {
		this.key = key;
		this.lists = new id.e_2<>(key);
		this.name = name;
		this.args = args;
		this.thread = Thread.currentThread();
	}

	public final id.a_2<T, ?> key;

}
