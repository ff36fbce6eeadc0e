package cache;

import org.greenrobot.greendao.AbstractDao;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ThreadCache<T, Q extends CacheEntry<T>> {

	public final java.util.Map<Long, WeakReference<Q>> cache;

	public final AbstractDao<T, ?> key2;
	public final String name2;
	public final String[] args2;

	@SuppressWarnings("unchecked")
	public Q get2() {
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
				entry=(Q) new PooledEntry<>(pool,pool.key2,pool.name2
											 , (String[]) pool.args2.clone(),
											 pool.poolSize,pool.maxSize);

				// To cache
				cache.put(threadId, new WeakReference<>(entry));
			} else {
				// Fill new arguments
				System.arraycopy(args2, 0, entry.args, 0, args2.length);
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

	public ThreadCache(AbstractDao<T, ?> key2, String name2, String[] args2) {
		this.key2 = key2;
		this.name2 = name2;
		this.args2 = args2;
		this.cache = new HashMap<>();
	}

}
