package junk;

import com.solroto.clean.ui.clean.fragment.ScanFragment;

/** A junk scan run for a scan screen, which shows the path being scanned. */
public class ScanTask {
    public final ScanFragment owner;

    public ScanTask(ScanFragment owner) {
        this.owner = owner;
    }
}
