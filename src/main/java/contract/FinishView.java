package contract;

import android.app.Activity;

import app.recommend.RecommendItem;
import mvp.MvpView;

/**
 * The finish screen as its presenter sees it.
 */
public interface FinishView extends MvpView {
    int getFunctionId();

    String getFunctionTitle();

    void visibleRecommendViewFirst(RecommendItem item);

    void visibleRecommendViewSecond(RecommendItem item);

    Activity getActivity();
}
