package cache;

import org.greenrobot.greendao.AbstractDao;

public abstract class CacheEntry<T> {

	public final String[] args;
	public final String sql;

	public final EntryLists<T> lists;

	// Only valid within the same thread!!!
	public final Thread thread;

	public CacheEntry(AbstractDao<T, ?> dao, String sql, String[] args) {
		this.dao = dao;
		this.lists = new EntryLists<>(dao);
		this.sql = sql;
		this.args = args;
		this.thread = Thread.currentThread();
	}

	public final AbstractDao<T, ?> dao;

}
