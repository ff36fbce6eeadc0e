/*
 * Keeps a set of used security function codes in the app's shared preferences and uses it, with
 * the PrefsHelper due checks, to decide which recommendation bar the attached view shows.
 * markFunctionUsed writes the set and then calls loadRecommendData, so each record re-picks the
 * bar at once. Both methods reach the view, so they need attachView to have been called and
 * detachView not yet.
 */
package presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;

import java.util.HashSet;
import java.util.Set;

import app.clean.PrefsHelper;
import apputil.AppUtils;
import contract.SecurityHomeView;
import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * Presenter of the security tab: remembers which functions the user opened and picks the
 * recommendation bar (the first of Wi-Fi, payment, account checks that is due and not opened).
 */
public final class SecurityHomePresenter implements MvpPresenter {
    /**
     * Preferences key of the string set that holds the used codes, e.g. item_wifi.
     */
    private static final String USED = "security_used_functions";
    private SecurityHomeView view;

    @Override
    public void attachView(MvpView view) {
        this.view = (SecurityHomeView) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public SecurityHomeView getView() {
        return view;
    }

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PrefsHelper.CACHES, Context.MODE_PRIVATE);
    }

    /** Records the function (the bar's item_rcm_x counts as item_x) and re-picks the bar. */
    public void markFunctionUsed(String code) {
        // Copies the stored set before adding to it, since the set returned by getStringSet is not
        // to be modified in place.
        Set<String> used = new HashSet<>(prefs().getStringSet(USED, new HashSet<>()));
        // Maps bar codes to grid codes: item_rcm_pay is saved as item_pay, so tapping the bar and
        // tapping the grid item count the same.
        used.add(code.replace("item_rcm_", "item_"));
        prefs().edit().putStringSet(USED, used).apply();
        loadRecommendData();
    }

    public void loadRecommendData() {
        Set<String> used = prefs().getStringSet(USED, new HashSet<>());
        SecurityHomeFunctionGridView.RecommendModel model = null;
        // The checks run in this order and the first match wins: if Wi-Fi and payment are both due
        // and unused, only the Wi-Fi bar shows.
        if (PrefsHelper.isWifiDetectionDue() && !used.contains("item_wifi")) {
            model = new SecurityHomeFunctionGridView.RecommendModel("item_rcm_wifi", "WiFi安全未检测", "存在隐私泄露隐患");
        } else if (PrefsHelper.isPayDetectionDue() && !used.contains("item_pay")) {
            model = new SecurityHomeFunctionGridView.RecommendModel("item_rcm_pay", "支付环境未检测", "存在支付隐患");
        } else if (PrefsHelper.isAccountDetectionDue() && !used.contains("item_account")) {
            model = new SecurityHomeFunctionGridView.RecommendModel("item_rcm_account", "微信账号未检测", "存在安全隐患");
        }
        if (model != null) {
            view.setRecommendBarViewData(model);
        } else {
            view.inVisibleRecommendBarView();
        }
    }
}
