package app.clean2;

import app.clean.StoragePathHelper;

/**
 * Emits the primary and secondary storage paths as one array; the presenter argument is not kept.
 */
public class StoragePathsSource implements ka.k<String[]> {
    public StoragePathsSource(CacheSizeCalculator presenter) {
    }

    @Override
    public void b(final ka.j_2<String[]> e) throws Exception {
        String[] allPaths = new String[]{StoragePathHelper.getPrimaryPath(), StoragePathHelper.getSecondaryPath()};
        ((va.e_2.a_2) e).h(allPaths);
    }
}
