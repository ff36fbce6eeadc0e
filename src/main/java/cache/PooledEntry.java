package cache;

import org.greenrobot.greendao.AbstractDao;

public class PooledEntry<T> extends IndexedEntry<T> {

	public final Pool<T> owner;

	public PooledEntry<T> current() {
		Pool<T> pool=owner;
		if(Thread.currentThread()==thread) {
			System.arraycopy(pool.args2, 0, args, 0, pool.args2.length);
			return this;
		} else {
			return pool.get2();
		}
	}

	PooledEntry(Pool<T> owner, AbstractDao<T, ?> key,
			   String name, String[] args, int index, int size) {
		super(key,name,args, index, size);
		this.owner=owner;
	}

	public static final class Pool<T2> extends ThreadCache<T2, PooledEntry<T2>> {

		public Pool(AbstractDao<T2, ?> key, String name, String[] args2, int poolSize, int maxSize) {
			super(key, name, args2);
			this.poolSize = poolSize;
			this.maxSize = maxSize;
		}

		public final int poolSize;
		public final int maxSize;

	}

}
