package junk;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The found junk by group, to be cleaned; the flags stay true until the clean meets an unchecked
 * entry.
 */
public class JunkCleaner {
    public final Map<ScanningResultType, ArrayList<FirstJunkInfo>> junkGroups = new LinkedHashMap<>();
    public boolean allChecked = true;
    public boolean cachesAllChecked = true;
}
