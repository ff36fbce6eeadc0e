/*
 * Presenter state for a scan: one SecondLevelEntity per category, a list of children and a byte
 * total, with the big-file listeners reading its view.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;

public class ScanState extends BasePresenter {
    public SecondLevelEntity residualEntity;
    public SecondLevelEntity trashEntity;
    public SecondLevelEntity otherEntity;
    public SecondLevelEntity cacheEntity;
    public SecondLevelEntity logEntity;
    public SecondLevelEntity apkEntity;
    /**
     * Starts as an empty list, so callers can add without a null check.
     */
    public List<SecondLevelEntity> children = new ArrayList();
    public long totalSize;
}
