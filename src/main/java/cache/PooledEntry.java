package cache;

import org.greenrobot.greendao.AbstractDao;

public class PooledEntry<T> extends IndexedEntry<T> {

	public final Pool<T> owner;

	public PooledEntry<T> current() {
		Pool<T> pool=owner;
		if(Thread.currentThread()==thread) {
			System.arraycopy(pool.initialValues, 0, args, 0, pool.initialValues.length);
			return this;
		} else {
			return pool.forCurrentThread();
		}
	}

	PooledEntry(Pool<T> owner, AbstractDao<T, ?> dao,
			   String sql, String[] args, int index, int size) {
		super(dao,sql,args, index, size);
		this.owner=owner;
	}

	public static final class Pool<T2> extends ThreadCache<T2, PooledEntry<T2>> {

		public Pool(AbstractDao<T2, ?> dao, String sql, String[] initialValues, int poolSize, int maxSize) {
			super(dao, sql, initialValues);
			this.poolSize = poolSize;
			this.maxSize = maxSize;
		}

		public final int poolSize;
		public final int maxSize;

	}

}
