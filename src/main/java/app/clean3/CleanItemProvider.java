/*
 * Builds recommendation cards one at a time for a cleaning screen. Each nextItem call moves a
 * shared index through the nine titles. It returns a RecmedItemModel for the first title whose due
 * check passes and whose done flag is false, or null once the titles run out. The flags, cached
 * texts and index live on one instance, reached through the double-checked singleton or the lazy
 * wrapper, so every caller walks the same sequence. Card figures come from the junk scanner's
 * total, from fixed text, or from SizeFormatter.randomRange between the given bounds.
 */
package app.clean3;

import common.ViewClickBinder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;

import app.clean.AppUtils;
import app.clean.PrefsHelper;
import app.clean.SizeFormatter;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.tranquility.apparatus.R;


import scanner.JunkScanner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CleanItemProvider {
    /**
     * Volatile so that a thread seeing a non-null value in getInstance's unlocked read also sees
     * the fully built object.
     */
    public static volatile CleanItemProvider instance;
    public static final InstanceHolder Companion = new InstanceHolder(null); //内部单例
    /**
     * Defers to Companion.getInstance, so the lazy value and direct calls share one provider.
     */
    public static final kotlin.Lazy<CleanItemProvider> sCleanItemProvider = kotlin.LazyKt.lazy(() -> Companion.getInstance());
    /**
     * Once a done flag is true, nextItem skips that feature's card even when its due check passes.
     */
    public boolean accelerated;
    public boolean powerSaved;
    public boolean wechatCleaned;
    public boolean tikTokCleaned;
    public boolean gifCleaned;
    public boolean coolingDone;
    public boolean noticeCleaned;
    public boolean junkCleaned;
    public boolean virusScanned;

    /**
     * The array order is the card order, and nextItem matches these exact strings, so renaming one
     * here without its case drops that card.
     */
    public String[] titles = {"一键清理", "病毒查杀", "一键加速", "超强省电", "微信清理",
            "抖音清理", "快手清理", "手机降温", "通知栏清理"};
    /**
     * An empty text means no figure has been picked yet; once set, later cards reuse it, so the
     * same number appears on every pass.
     */
    public String sizeText = "";
    public String powerText = "";
    public String tempText = "";
    /**
     * Starts at -1 so the first call reads titles[0]. It is never reset here, so after the ninth
     * title every call returns null.
     */
    public int index = -1;

    /**
     * A title that builds no card falls through to the recursive call at the end, so one call may
     * skip several titles. With nine titles the recursion is at most ten calls deep.
     */
    public final RecmedItemModel nextItem() {
        index++;
        if (index >= titles.length) return null;
        String title = titles[index];
        // Each case checks equals before building, so only an exact title match reaches a card;
        // anything else breaks and moves on.
        switch (title.hashCode()) {
            case 632259885:
                if (title.equals("一键加速")) {
                    //一键加速
                    if (PrefsHelper.isCleanDue() && !accelerated) {
                        if (sizeText.length() == 0) {
                            // For example, a result of 78 gives 78%, shown after 已占用 on this card
                            // and on later ones.
                            sizeText = SizeFormatter.randomRange(70, 85) + "%";
                        }
                        SpannableString content1 = new SpannableString("已占用" + sizeText);
                        SpannableString content2 = new SpannableString("不清理将导致手机卡慢");
                        return new RecmedItemModel(R.mipmap.ic_accelerate_top_small, "内存加速", content1, content2,
                                R.mipmap.ic_accelerate_middle_cover, "清理");
                    }

                }
                break;
            case 632470095:
                if (title.equals("一键清理")) {
                    if (PrefsHelper.isNowCleanDue() && !junkCleaned) {
                        SpannableString content1;
                        // A positive scanner total is split into size and unit by toCountEntity; a
                        // total of zero or below falls back to fixed text.
                        if (JunkScanner.getInstance().totalSize > 0) {

                            CountEntity formatCount = ViewClickBinder.toCountEntity(JunkScanner.getInstance().totalSize);
                            content1 = new SpannableString(formatCount.getResultSize() + formatCount.getUnit() + "垃圾");
                        } else {
                            content1 = new SpannableString("大量缓存垃圾");
                        }
                        SpannableString content2 = new SpannableString("手机垃圾过多");
                        return new RecmedItemModel(R.mipmap.ic_yjql_top_small, "一键清理", content1, content2,
                                R.mipmap.ic_yjql_middle_cover, "清理");
                    }

                }
                break;
            case 649829381:
                if (title.equals("通知栏清理")) {
                    //通知栏
                    if (PrefsHelper.isNotificationDue() && !noticeCleaned) {
                        SpannableString content1 = new SpannableString(SizeFormatter.randomRange(1, 10) + " 个骚扰通知");
                        SpannableString content2 = new SpannableString("垃圾通知正在拖慢手机速度");
                        return new RecmedItemModel(R.mipmap.ic_notice_top_small, "通知栏清理数据", content1, content2,
                                R.mipmap.ic_notice_middle_cover, "清理");
                    }

                }
                break;
            case 750255060:
                if (title.equals("微信清理")) {
                    //微信
                    apputil.AppUtils.getContext();
                    // isWeChatCleanable, isWeCleanDue and the unset flag must all hold before a
                    // card is built.
                    if (AppUtils.isWeChatCleanable() && PrefsHelper.isWeCleanDue() && !wechatCleaned) {
                        SpannableString content1 = new SpannableString(SizeFormatter.randomRange(100, 300) + " M垃圾");
                        SpannableString content2 = new SpannableString("发现大量聊天缓存");
                        return new RecmedItemModel(R.mipmap.ic_wechat_top_small, "微信专清", content1, content2,
                                R.mipmap.ic_wechat_middle_cover, "清理");
                    }

                }
                break;
            case 756602465:
                if (title.equals("快手清理")) {
                    //快手
                    boolean emptyName = false;
                    int status = 0;
                    Context context = apputil.AppUtils.getContext();
                    if (context != null) {
                        String packageName = "com.smile.gifmaker";
                        PackageInfo packageInfo = null;
                        if (packageName.length() == 0) {
                            emptyName = true;
                        }
                        if (!emptyName) {
                            try {
                                // A missing package throws NameNotFoundException, which leaves
                                // packageInfo null and status 0, so no card appears. A null
                                // context also leaves status 0.
                                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            status = packageInfo != null ? 1 : 0;
                        }
                    }
                    // 180000 ms is 180 seconds since the time stored under gif_show_clean_time.
                    // With no stored time, the default 0 makes the gap the whole current time, so
                    // the check passes.
                    int gifCleanTime = 180000;
                    if (status == 1) {
                        if ((System.currentTimeMillis() - common.SharedPrefs.getPreferences(apputil.AppUtils.getContext(), "key_caches_files").getLong("gif_show_clean_time", 0L) > ((long) gifCleanTime)) && !gifCleaned) {
                            SpannableString content1 = new SpannableString(SizeFormatter.randomRange(100, 300) + " M垃圾");
                            SpannableString content2 = new SpannableString("发现大量缓存");
                            return new RecmedItemModel(R.mipmap.ic_top_git_show_small, "快手专清", content1, content2,
                                    R.mipmap.ic_gif_show_middle, "清理");
                        }
                    }

                }
                break;
            case 776247307:
                if (title.equals("手机降温")) {
                    //手机降温
                    if (PrefsHelper.isCoolingDue() && !this.coolingDone) {
                        if (tempText.length() == 0) {
                            // Unlike the other figures, the temperature is a fixed string, set
                            // only while still empty.
                            tempText = "37°C";
                        }
                        SpannableString content1 = new SpannableString("温度高达" + tempText);
                        SpannableString content2 = new SpannableString("手机CPU温度过高");
                        return new RecmedItemModel(R.mipmap.ic_cool_down_top_small, "手机降温", content1, content2,
                                R.mipmap.ic_cool_down_middle_cover, "降温");
                    }

                }
                break;
            case 790150014:
                if (title.equals("抖音清理")) {
                    //抖音
                    boolean emptyName = false;
                    int status = 0;
                    Context context = apputil.AppUtils.getContext();
                    if (context != null) {
                        String packageName = "com.ss.android.ugc.aweme";
                        PackageInfo packageInfo = null;
                        if (packageName.length() == 0) {
                            emptyName = true;
                        }
                        if (!emptyName) {
                            try {
                                // Same installed-package check as the other app branch: only a
                                // package that is found gives status 1.
                                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            status = packageInfo != null ? 1 : 0;
                        }
                    }
                    int tikTokCleanTime = 180000;
                    if (status == 1) {
                        // Needs more than 180000 ms since tik_tok_clean_time, plus the flag unset.
                        if ((System.currentTimeMillis() - common.SharedPrefs.getPreferences(apputil.AppUtils.getContext(), "key_caches_files").getLong("tik_tok_clean_time", 0L) > ((long) tikTokCleanTime)) && !tikTokCleaned) {
                            SpannableString content1 = new SpannableString(SizeFormatter.randomRange(100, 300) + " M垃圾");
                            SpannableString content2 = new SpannableString("发现大量缓存");
                            return new RecmedItemModel(R.mipmap.ic_top_tik_tok_small, "抖音专清", content1, content2,
                                    R.mipmap.ic_tik_tok_middle, "清理");
                        }
                    }

                }
                break;
            case 925545320:
                if (title.equals("病毒查杀")) {
                    //病毒查杀
                    if (PrefsHelper.isVirusDue() && !virusScanned) {
                        // The count comes from randomRange(1, 10) on every call; unlike sizeText
                        // it is not cached, so it can differ between calls.
                        SpannableString content1 = new SpannableString(SizeFormatter.randomRange(1, 10) + " 威胁");
                        SpannableString content2 = new SpannableString("你的手机存在安全风险");
                        return new RecmedItemModel(R.mipmap.ic_virus_top_small, "病毒查杀", content1, content2,
                                R.mipmap.ic_virus_middle_cover, "杀毒");
                    }

                }
                break;
            case 1103699817:
                if (title.equals("超强省电")) {
                    //省电
                    if (PrefsHelper.isPowerDue() && !powerSaved) {
                        if (powerText.length() == 0) {
                            // Chosen once, so for example 9 gives 9个, which later power cards
                            // reuse.
                            powerText = SizeFormatter.randomRange(5, 15) + "个";
                        }
                        SpannableString content1 = new SpannableString(powerText + "应用耗电");
                        SpannableString content2 = new SpannableString("耗电应用严重影响电池续航");
                        return new RecmedItemModel(R.mipmap.ic_power_save_top_small, "超强省电", content1, content2,
                                R.mipmap.ic_power_save_middle_cover, "省电");
                    }

                }
                break;
        }
        // Reached when the title matched no case or its conditions failed; moves on to the next
        // index.
        return nextItem();
    }

    //内部单例
    public static final class InstanceHolder {
        public InstanceHolder(DefaultConstructorMarker marker) {
        }

        /**
         * The first read skips locking once the instance exists. The second read inside
         * synchronized stops two racing threads from each creating a provider.
         */
        public final CleanItemProvider getInstance() {
            CleanItemProvider i = instance;
            if (i == null) {
                synchronized (this) {
                    i = instance;
                    if (i == null) {
                        i = new CleanItemProvider();
                        instance = i;
                    }
                }
            }
            return i;
        }
    }
}
