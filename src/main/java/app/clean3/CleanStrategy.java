/*
 * Maps a card title to the strategy object stored in strategy. Each known title picks a strategy
 * class and an int argument, three titles share one fallback type, and any other title gets
 * Checks(0).
 */
package app.clean3;

import support.CleanStrategyA;

import app.clean.CleanStrategyBase;
import app.clean.CleanStrategyC;
import app.clean.CleanStrategyD;
import app.clean.StringDecoder;

import core.Checks;

import powersave.PowerSaveStrategy;

import notice.NoticeStrategy;

public final class CleanStrategy {
    public CleanStrategyBase strategy;

    public CleanStrategy(String title) {
        // A null title throws here before any strategy is chosen.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        String str = title;
        switch (str) {
            case "一键加速":
                strategy = new CleanStrategyA(0);
                return;
            // These three titles break out of the switch to share the CleanStrategyC(0) assignment
            // after it; every other case returns directly.
            case "一键清理":
                break;
            case "通知栏清理":
                strategy = new NoticeStrategy(1);
                return;
            case "微信专清":
                strategy = new StringDecoder(2);
                return;
            case "快手专清":
                strategy = new CleanStrategyA(1);
                return;
            case "建议清理":
                break;
            case "手机降温":
                strategy = new CleanStrategyD(0);
                return;
            case "抖音专清":
                strategy = new CleanStrategyD(1);
                return;
            case "病毒查杀":
                strategy = new Checks(1);
                return;
            case "立即清理":
                break;
            case "网络加速":
                strategy = new StringDecoder(1);
                return;
            case "超强省电":
                strategy = new PowerSaveStrategy(1);
                return;
            // An unmatched title, including a misspelled one, still gets a strategy, so strategy
            // is never left null.
            default:
                strategy = new Checks(0);
                return;
        }
        strategy = new CleanStrategyC(0);
    }
}
