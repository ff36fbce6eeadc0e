/*
 * Acts as a resumable cursor over the seven clean recommendation cards: nextItem moves index
 * forward until it finds a card whose PrefsHelper check passes and whose checked flag is false,
 * and returns it, while refresh sets index back so the walk restarts. The flags and imageLabel
 * live on the one instance handed out by shared, so they outlast each walk.
 */
package recommend;

import android.text.SpannableString;

import com.tranquility.apparatus.R;

import app.clean.AppUtils;
import app.clean.PrefsHelper;
import app.clean.SizeFormatter;
import app.recommend.RecommendItem;
import store.ItemDataStore;

/**
 * Recommendation cards of the finish screen for the clean functions (ids 1 to 7): walks them in
 * order and offers each one that is due and was not picked from a card yet.
 */
public final class RecommendStates implements ItemDataStore {
    /**
     * Holder whose getInstance gives the one instance the flags and label are kept on.
     */
    public static final Shared shared = new Shared();

    /**
     * When a flag is true, the card with the matching id is skipped by every later walk.
     */
    public boolean cleanChecked;
    public boolean speedChecked;
    public boolean virusChecked;
    public boolean powerChecked;
    public boolean wechatChecked;
    public boolean coolingChecked;
    public boolean notificationChecked;
    /** The memory use shown on the speed-up card's image label, e.g. "78%". */
    public String imageLabel = "";
    /**
     * Position of the last card looked at, from -1 before the first call up to 7 after the last;
     * card ids are index + 1.
     */
    private int index = -1;

    @Override
    public void refresh() {
        index = -1;
    }

    @Override
    public RecommendItem nextItem() {
        // The loop resumes after the card returned last: with only cards 1 and 3 due and
        // unchecked, the first call returns 1, the second skips 2 and returns 3, the third returns
        // null.
        while (++index < 7) {
            switch (index + 1) {
                case 1:
                    if (PrefsHelper.isNowCleanDue() && !cleanChecked) {
                        return item("一键清理", "垃圾文件过多", "占用手机存储空间", R.drawable.icon_finish_recommend_clean, "立即清理", 1);
                    }
                    break;
                case 2:
                    if (PrefsHelper.isCleanDue() && !speedChecked) {
                        // The label is made once and reused, so repeated walks show the same
                        // percentage; refresh does not clear it.
                        if (imageLabel.length() == 0) {
                            imageLabel = SizeFormatter.randomRange(70, 85) + "%";
                        }
                        return item("手机加速", "已占用" + imageLabel, "不清理将导致手机卡慢", R.drawable.icon_finish_recommend_speed, "立即加速", 2);
                    }
                    break;
                case 3:
                    if (PrefsHelper.isVirusDue() && !virusChecked) {
                        return item("病毒查杀", SizeFormatter.randomRange(1, 10) + " 威胁", "你的手机存在安全风险", R.drawable.icon_finish_recommend_virus, "立即杀毒", 3);
                    }
                    break;
                case 4:
                    if (PrefsHelper.isPowerDue() && !powerChecked) {
                        return item("超强省电", SizeFormatter.randomRange(5, 15) + "个应用耗电", "耗电应用严重影响电池续航", R.drawable.icon_finish_recommend_power, "立即省电", 4);
                    }
                    break;
                case 5:
                    if (AppUtils.isWeChatCleanable() && PrefsHelper.isWeCleanDue() && !wechatChecked) {
                        return item("微信专清", SizeFormatter.randomRange(100, 300) + " M垃圾", "微信垃圾占用空间", R.drawable.icon_finish_recommend_wechat, "立即清理", 5);
                    }
                    break;
                case 6:
                    if (PrefsHelper.isCoolingDue() && !coolingChecked) {
                        return item("手机降温", "CPU温度偏高", "降温可延长手机寿命", R.drawable.icon_finish_recommend_cooling, "立即降温", 6);
                    }
                    break;
                // Reached only for index 6, so this branch is card 7.
                default:
                    if (PrefsHelper.isNotificationDue() && !notificationChecked) {
                        return item("通知栏清理", SizeFormatter.randomRange(1, 10) + " 个骚扰通知", "通知栏消息过多", R.drawable.icon_finish_recommend_notification, "立即清理", 7);
                    }
                    break;
            }
        }
        // Once index reaches 7 every further call returns null until refresh.
        return null;
    }

    private static RecommendItem item(String title, String content1, String content2, int icon, String button, int id) {
        return new RecommendItem(title, new SpannableString(content1), new SpannableString(content2), icon, button, id);
    }

    public static final class Shared {
        private RecommendStates instance;

        public synchronized RecommendStates getInstance() {
            if (instance == null) {
                instance = new RecommendStates();
            }
            return instance;
        }
    }
}
