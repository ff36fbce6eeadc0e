/*
 * A ScanTask.Listener whose progress and found callbacks do nothing; the host argument is not
 * kept.
 */
package app.clean2;

import app.clean.ScanTask;

public class ProgressAdapter implements ScanTask.Listener {
    public ProgressAdapter(ProgressHost host) {
    }

    @Override
    public void onProgress(long size) {

    }

    @Override
    public void onFound(String path) {

    }
}
