package app.clean2;

import app.clean.StoragePathHelper;

/**
 * Emits one array with the primary and secondary storage paths from StoragePathHelper; the
 * constructor argument is not kept, and the single item is not followed by completion.
 */
public class StoragePathsSource implements io.reactivex.ObservableOnSubscribe<String[]> {
    public StoragePathsSource(CacheSizeCalculator presenter) {
    }

    @Override
    public void subscribe(final io.reactivex.ObservableEmitter<String[]> e) throws Exception {
        String[] allPaths = new String[]{StoragePathHelper.getPrimaryPath(), StoragePathHelper.getSecondaryPath()};
        e.onNext(allPaths);
    }
}
