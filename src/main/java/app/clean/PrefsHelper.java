package app.clean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.ArrayList;
import java.util.List;

import apputil.AppUtils;

/**
 * The clean and security screens' saved state. Each screen stores when it last ran under a time
 * key in "key_caches_files"; a function is due again once three minutes have passed (the same
 * 180000 ms the recommendation lists use for the auto kill and cache clean items).
 */
public final class PrefsHelper {
    public static final String CACHES = "key_caches_files";
    public static final long DUE_INTERVAL = 180000L;

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(String name) {
        return AppUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static boolean isDue(String timeKey) {
        return System.currentTimeMillis() - prefs(CACHES).getLong(timeKey, 0L) > DUE_INTERVAL;
    }

    /** Stores now under the time key, so isDue(timeKey) turns false for three minutes. */
    public static void markDone(String timeKey) {
        prefs(CACHES).edit().putLong(timeKey, System.currentTimeMillis()).apply();
    }

    // Security functions; the keys are those their screens write.

    /** The full-disk scan (VirusKillOverallActivity writes kill_virus_overall_time). */
    public static boolean isKillVirusDue() {
        return isDue("kill_virus_overall_time");
    }

    /** The security header shows "安全等级偏低" while the full-disk scan is due. */
    public static boolean isVirusScanNeeded() {
        return isKillVirusDue();
    }

    public static boolean isWifiDetectionDue() {
        return isDue("save_wifi_detection_time");
    }

    public static boolean isSoftCheckDue() {
        return isDue("soft_check_time");
    }

    public static boolean isPayDetectionDue() {
        return isDue("save_pay_detection_time");
    }

    public static boolean isAccountDetectionDue() {
        return isDue("save_account_detection_time");
    }

    /** A camera scan is offered again once the last one is three minutes old. */
    public static boolean canScanCamera() {
        return isDue("save_camera_scan_time");
    }

    public static boolean isSpeedNetworkDue() {
        return isDue("save_speed_network_time");
    }

    /** The speed-up percentage the network speed-up screen reached ("0" before any run). */
    public static String getSpeedNetworkValue() {
        return prefs(CACHES).getString("save_speed_network_value", "0");
    }

    /** Records a network speed-up: its percentage and its time. */
    public static void saveSpeedNetworkValue(String percent) {
        prefs(CACHES).edit().putString("save_speed_network_value", percent)
                .putLong("save_speed_network_time", System.currentTimeMillis()).apply();
    }

    /** The automatic virus-kill times, as Gson JSON read back by AutomaticVirusActivity. */
    public static void saveVirusList(List<AutoVirusBean> items) {
        prefs("key_virus_time").edit().putString("virus_time_list", new Gson().toJson(items)).apply();
    }

    /** The last Wi-Fi measurement: ping delay in ms (0 = none) and the other devices found. */
    public static WifiSpeedDelay getLastWifiSpeedDelay() {
        String json = prefs(CACHES).getString("last_wifi_speed_delay", null);
        WifiSpeedDelay value = json == null ? null : new Gson().fromJson(json, WifiSpeedDelay.class);
        return value != null ? value : new WifiSpeedDelay();
    }

    public static void saveLastWifiSpeedDelay(WifiSpeedDelay value) {
        prefs(CACHES).edit().putString("last_wifi_speed_delay", new Gson().toJson(value)).apply();
    }

    public static final class WifiSpeedDelay {
        public long delay;
        public List<String> devices = new ArrayList<>();
    }

    // Clean functions (home and finish screens).

    public static boolean isNowCleanDue() {
        return isDue("save_now_clean_time");
    }

    public static boolean isCleanDue() {
        return isDue("save_one_key_speed_time");
    }

    public static boolean isNotificationDue() {
        return isDue("save_notification_clean_time");
    }

    public static boolean isWeCleanDue() {
        return isDue("save_wechat_clean_time");
    }

    public static boolean isCoolingDue() {
        return isDue("save_cooling_time");
    }

    public static boolean isVirusDue() {
        return isDue("save_virus_kill_time");
    }

    public static boolean isPowerDue() {
        return isDue("save_power_saving_time");
    }

    /** Degrees the last cooling run took off ("成功降温N°C"). */
    public static int getCoolNum() {
        return prefs(CACHES).getInt("save_cool_num", 0);
    }

    public static boolean isNotificationCleaned() {
        return prefs(CACHES).getBoolean("notification_cleaned", false);
    }

    public static void setDeepCleanStatus(boolean status) {
        prefs(CACHES).edit().putBoolean("deep_clean_status", status).apply();
    }
}
