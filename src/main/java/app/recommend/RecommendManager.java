/*
 * Hands out recommendation cards for six security checks, one per nextItem call. It walks the
 * fixed checkItemNames order and skips checks that need no card. A card appears only when the
 * check's PrefsHelper condition allows it (for automatic scanning, a stored timestamp) and its
 * checked flag is false. The walk position lives in currentIndex on one shared singleton, so
 * callers refresh to restart and then call nextItem until it returns null.
 */
package app.recommend;

import android.text.SpannableString;

import app.clean.PrefsHelper;

import com.tranquility.apparatus.R;

import store.ItemDataStore;

import apputil.AppUtils;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendManager implements ItemDataStore {

    public static final Factory factory = new Factory(null);
    /**
     * Volatile so the unlocked read in getInstance sees a fully built manager.
     */
    public static volatile RecommendManager instance;
    /**
     * Each checked flag, when true, suppresses its check's card; all start false.
     */
    public boolean accountChecked;
    public int currentIndex;

    public String[] checkItemNames;
    public boolean paymentChecked;
    public boolean softwareChecked;
    public boolean wifiChecked;
    public boolean allKillVirusChecked;
    public boolean autoKillChecked;
    
    public RecommendManager(DefaultConstructorMarker marker) {
        // Entries are offered in this order and matched by exact text in nextItem, so an altered
        // name is always skipped.
        this.checkItemNames = new String[]{"全盘杀毒", "账号检测", "支付环境", "wifi安全", "软件检测", "自动杀毒"};
        this.currentIndex = -1;
    }
    
    @Override
    public void refresh() {
        // Restarts the walk from the first check; the checked flags keep their values.
        this.currentIndex = -1;
    }
    
    @Override
    public RecommendItem nextItem() {
        // currentIndex starts at -1, so the first call examines entry 0; each skipped entry
        // recurses, at most six levels deep.
        this.currentIndex++;
        // Once past the end, every call returns null until refresh.
        if (this.currentIndex >= this.checkItemNames.length) {
            return null;
        }
        boolean isGood = true;
        // The hash picks a branch, and equals confirms the name before the conditions are tested.
        switch (checkItemNames[currentIndex].hashCode()) {
            case 792013821:
                 if (checkItemNames[currentIndex].equals("支付环境") && PrefsHelper.isPayDetectionDue() && !this.paymentChecked) {
                    return new RecommendItem("建议处理", new SpannableString("支付环境未检测"), new SpannableString("存在支付隐患"), R.drawable.icon_finish_recommend_pay_detection, "立即检测", 102);
                 }
                 break;
            case 1011970832:
                 if (checkItemNames[currentIndex].equals("自动杀毒")) {
                    // A missing timestamp reads as 0, so with no recorded scan the gap is large
                    // and the card can appear.
                    long lastAutoKillTime = AppUtils.getContext().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).getLong("save_auto_kill_virus_time", 0L);
                    // 距上次自动杀毒不超过 3 分钟时不推荐
                    if (System.currentTimeMillis() - lastAutoKillTime <= 180000) {
                        // Example: a scan 100000 ms ago is inside the 180000 ms window and is
                        // skipped; at 200000 ms the card is offered if autoKillChecked is false.
                        isGood = false;
                    }
                    if (isGood && !this.autoKillChecked) {
                        return new RecommendItem("建议处理", new SpannableString("自动杀毒未开启"), new SpannableString("安全防御等级低"), R.drawable.icon_finish_recommend_auto_kill_virus, "立即检测", 103);
                    }
                }
                break;
            case 1097983964:
                 if (checkItemNames[currentIndex].equals("账号检测") && PrefsHelper.isAccountDetectionDue() && !this.accountChecked) {
                    return new RecommendItem("建议处理", new SpannableString("微信账号未检测"), new SpannableString("存在安全隐患"), R.drawable.icon_finish_recommend_account_detection, "立即检测", 101);
                 }
                 break;
            case 1114180658:
                 if (checkItemNames[currentIndex].equals("软件检测") && PrefsHelper.isSoftCheckDue() && !this.softwareChecked) {
                    return new RecommendItem("建议处理", new SpannableString("软件应用未检测"), new SpannableString("存在病毒插件隐患"), R.drawable.icon_finish_recommend_soft_detection, "立即检测", 104);
                 }
                 break;
            case 650928898:
                 if (checkItemNames[currentIndex].equals("全盘杀毒") && PrefsHelper.isKillVirusDue() && !this.allKillVirusChecked) {
                    return new RecommendItem("建议处理", new SpannableString("全盘杀毒未检测"), new SpannableString("存在风险隐患"), R.drawable.icon_finish_recommend_all_kill_virus, "立即检测", 107);
                 }
                 break;
            case -787241772:
                 if (checkItemNames[currentIndex].equals("wifi安全") && PrefsHelper.isWifiDetectionDue() && !this.wifiChecked) {
                    return new RecommendItem("建议处理", new SpannableString("网络环境未检测"), new SpannableString("存在隐私泄露隐患"), R.drawable.icon_finish_recommend_wifi_detection, "立即检测", 105);
                 }
                 break;
        }
        // 当前项无需推荐时继续检查下一项
        return nextItem();
    }


    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking on the single Factory: re-reading inside synchronized stops two
         * threads that both saw null from creating two managers.
         */
        public final RecommendManager getInstance() {
            RecommendManager instance = RecommendManager.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = RecommendManager.instance;
                    if (instance == null) {
                        instance = new RecommendManager(null);
                        RecommendManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

}
