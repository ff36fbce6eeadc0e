package cache;

import org.greenrobot.greendao.AbstractDao;

public abstract class IndexedEntry<T> extends CacheEntry<T> {

	public IndexedEntry(AbstractDao<T, ?> dao, String sql, String[] args, int index,
		int size) {
		super(dao,sql,args);
	}

}
