package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftCheckActivity;
import com.solroto.clean.ui.toolbox.WifiSecurityActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import app.clean.PrefsHelper;

/**
 * Where the security tab and the finish screen's cards go. INSTANCE and router are the same
 * router; network answers whether Wi-Fi is up.
 */
public final class SecurityRouter {
    public static final Companion INSTANCE = new Companion();
    public static final Companion router = INSTANCE;
    public static final Network network = new Network();

    private SecurityRouter() {
    }

    public static final class Companion {
        /** Wi-Fi security: the measurement, then its result page. */
        public void startWifiDetection(Activity activity) {
            activity.startActivity(new Intent(activity, WifiSecurityActivity.class));
        }

        /** Software check: the start page, the animated check, then the finish page. */
        public void startSoftDetection(Activity activity) {
            activity.startActivity(new Intent(activity, SoftCheckActivity.class));
        }

        /** Full-disk virus scan. */
        public void startAllKillVirus(Activity activity) {
            activity.startActivity(new Intent(activity, VirusKillOverallActivity.class));
        }

        /**
         * Payment-environment check: the tree has no check screen for it, so the check is recorded
         * and its result page (102) shown, telling the security tab it was used.
         */
        public void startPayDetection(Activity activity) {
            PrefsHelper.markDone("save_pay_detection_time");
            NewCleanSecurityFinishPlusActivity.Companion.start(activity, 102, true);
        }

        /** Account check, the same way with result page 101. */
        public void startAccountDetection(Activity activity) {
            PrefsHelper.markDone("save_account_detection_time");
            NewCleanSecurityFinishPlusActivity.Companion.start(activity, 101, true);
        }

        /** The finish page of a function that needs no new run. */
        public void startResultPage(Context context, int functionId) {
            NewCleanSecurityFinishPlusActivity.Companion.start(context, functionId, false);
        }

        // The finish screen's recommendation cards (function ids in brackets).

        /** (101) */
        public void startAccountCheck(Activity activity) {
            startAccountDetection(activity);
        }

        /** (102) */
        public void startPaymentCheck(Activity activity) {
            startPayDetection(activity);
        }

        /** (104) the software check. */
        public void startMalwareScan(Activity activity) {
            startSoftDetection(activity);
        }

        /** (105) the Wi-Fi security check. */
        public void startWifiCheck(Activity activity) {
            startWifiDetection(activity);
        }

        /** (107) the full-disk scan. */
        public void startVirusScan(Activity activity) {
            startAllKillVirus(activity);
        }

        // The clean functions' screens (speed-up 2, power saving 4, cooling 6, notification
        // clean 7) do not exist: these start nothing.

        public void startSpeedUp(Activity activity) {
        }

        public void startPowerSaving(Activity activity) {
        }

        public void startCooling(Activity activity) {
        }

        public void startNotificationClean(Activity activity, int functionId) {
        }
    }

    public static final class Network {
        @SuppressWarnings("deprecation")
        public boolean isWifiConnected(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
