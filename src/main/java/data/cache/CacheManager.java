package data.cache;

import android.content.Context;

public class CacheManager extends SqlHelper {

    public static volatile CacheManager instance;

    public CacheManager(Context context) {
        super(context);
    }

    /**
     * The null check is repeated inside the lock, so concurrent first calls create one instance.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                // The application context is stored so the singleton does not hold on to an
                // activity.
                if (instance == null) {
                    instance = new CacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

}
