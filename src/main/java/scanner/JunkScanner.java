package scanner;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;

/** The home scan's last result, shared by the clean screens: total, display size, groups, state. */
public final class JunkScanner {
    private static final JunkScanner INSTANCE = new JunkScanner();

    public CountEntity scanResult;
    public long totalSize;
    /** 0 = not scanned or scanning, 1 = finished. */
    public int scanState;
    private LinkedHashMap<String, JunkGroup> junkGroups = new LinkedHashMap<>();

    private JunkScanner() {
    }

    public static JunkScanner getInstance() {
        return INSTANCE;
    }

    public void setJunkGroups(LinkedHashMap<String, JunkGroup> junkGroups) {
        this.junkGroups = junkGroups;
    }

    public LinkedHashMap<String, JunkGroup> getJunkGroups() {
        return junkGroups;
    }

    /** Number of junk files in the last result. */
    public int getJunkCount() {
        int count = 0;
        for (JunkGroup group : junkGroups.values()) {
            count += group.mFiles.size();
        }
        return count;
    }
}
