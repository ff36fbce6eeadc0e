package cache;

import org.greenrobot.greendao.AbstractDao;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ThreadCache<T, Q extends CacheEntry<T>> {

	public final java.util.Map<Long, WeakReference<Q>> cache;

	public final AbstractDao<T, ?> dao;
	public final String sql;
	public final String[] initialValues;

	@SuppressWarnings("unchecked")
	public Q forCurrentThread() {
		long threadId=Thread.currentThread().getId();
		synchronized(cache) {
			// From cache
			WeakReference<Q> ref=cache.get(threadId);

			Q entry=null;
			if(ref!=null) {
				entry=ref.get();
			}

			if(entry==null) {
				// Clean up.
				purge();

				PooledEntry.Pool pool=(PooledEntry.Pool)this;
				entry=(Q) new PooledEntry<>(pool,pool.dao,pool.sql
											 , pool.initialValues.clone(),
											 pool.poolSize,pool.maxSize);

				// To cache
				cache.put(threadId, new WeakReference<>(entry));
			} else {
				// Fill new arguments
				System.arraycopy(initialValues, 0, entry.args, 0, initialValues.length);
			}

			return entry;
		}
	}

	public void purge() {
		synchronized(cache) {
			for(Iterator<Map.Entry<Long, WeakReference<Q>>> i=cache.entrySet().iterator();i.hasNext();) {
				if(i.next().getValue().get()==null) {
					i.remove();
				}
			}
		}
	}

	public ThreadCache(AbstractDao<T, ?> dao, String sql, String[] initialValues) {
		this.dao = dao;
		this.sql = sql;
		this.initialValues = initialValues;
		this.cache = new HashMap<>();
	}

}
