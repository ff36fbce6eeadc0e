/*
 * Lets the security tab's presenter open camera detection, hide or fill the recommendation bar,
 * and reach the hosting Activity.
 */
package contract;

import android.app.Activity;

import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;

import mvp.MvpView;

/**
 * The security tab as its presenter sees it.
 */
public interface SecurityHomeView extends MvpView {
    void goCameraDetectionView();

    void inVisibleRecommendBarView();

    void setRecommendBarViewData(SecurityHomeFunctionGridView.RecommendModel model);

    Activity getActivity();
}
