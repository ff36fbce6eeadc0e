package app.clean2;

import java.io.File;

import app.base.BasePresenter;

/** Deletes a cached file, or a cache folder with everything in it. */
public class ClearCachePresenter extends BasePresenter {
    public void deleteFile(String path) {
        delete(new File(path));
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
