package cache;

import org.greenrobot.greendao.AbstractDao;

public abstract class IndexedEntry<T> extends CacheEntry<T> {

	public IndexedEntry(AbstractDao<T, ?> key, String name, String[] args, int index,
		int size) {
		super(key,name,args);
	}

}
