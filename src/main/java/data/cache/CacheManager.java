package data.cache;

import android.content.Context;

public class CacheManager extends SqlHelper {

    public static CacheManager instance;

    public CacheManager(Context context) {
        super(context);
    }

    /**
     * The null check is outside the lock and is not repeated inside, so concurrent first calls can
     * each create an instance.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                // The application context is stored so the singleton does not hold on to an
                // activity.
                instance = new CacheManager(context.getApplicationContext());
            }
        }
        return instance;
    }

}
