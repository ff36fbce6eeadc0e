package cache;

import org.greenrobot.greendao.AbstractDao;

public abstract class CacheEntry<T> {

	public final String[] args;
	public final String name;

	public final EntryLists<T> lists;

	// Only valid within the same thread!!!
	public final Thread thread;

	public CacheEntry(AbstractDao<T, ?> key, String name, String[] args) {
		this.key = key;
		this.lists = new EntryLists<>(key);
		this.name = name;
		this.args = args;
		this.thread = Thread.currentThread();
	}

	public final AbstractDao<T, ?> key;

}
