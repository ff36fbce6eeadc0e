/*
 * Maps a recommendation function id to the CleanStrategyBase object that carries it out. The
 * object is chosen once in the constructor and kept in item. The title is only checked for null;
 * the choice depends on id alone.
 */
package app.recommend;

import support.CleanStrategyA;

import ui.DetectionStrategy;

import app.clean.CleanStrategyBase;
import app.clean.CleanStrategyC;
import app.clean.CleanStrategyD;
import app.clean.StringDecoder;

import core.Checks;

import kotlin.jvm.internal.Intrinsics;

import powersave.PowerSaveStrategy;

import notice.NoticeStrategy;

public final class RecommendTaskHolder {
    /**
     * Set by the constructor for every id, so it is not null after construction unless setItem is
     * later given null.
     */
    public CleanStrategyBase item;

    public RecommendTaskHolder(String title, int id) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Ids 1 to 8 and several in the 100s each select a class and a constructor argument. One
        // class can serve different ids through that argument: StringDecoder takes 2, 1 and 0 for
        // ids 5, 8 and 101.
        switch (id) {
            case 2: {
                setItem(new CleanStrategyA(0));
                break;
            }
            case 4: {
                setItem(new PowerSaveStrategy(1));
                break;
            }
            case 3: {
                setItem(new Checks(1));
                break;
            }
            case 1: {
                setItem(new CleanStrategyC(0));
                break;
            }
            case 5: {
                setItem(new StringDecoder(2));
                break;
            }
            case 6: {
                setItem(new CleanStrategyD(0));
                break;
            }
            case 7: {
                setItem(new NoticeStrategy(1));
                break;
            }
            case 8: {
                setItem(new StringDecoder(1));
                break;
            }
            case 101: {
                setItem(new StringDecoder(0));
                break;
            }
            case 102: {
                setItem(new DetectionStrategy(1));
                break;
            }
            case 104: {
                setItem(new CleanStrategyC(1));
                break;
            }
            case 106: {
                setItem(new CleanStrategyA(2));
                break;
            }
            case 107: {
                setItem(new NoticeStrategy(0));
                break;
            }
            case 108: {
                setItem(new PowerSaveStrategy(0));
                break;
            }
            case 109: {
                setItem(new DetectionStrategy(0));
                break;
            }
            // Any unlisted id, such as 103 or 105 from RecommendManager's cards, or 0 and
            // negatives, falls back to Checks(0).
            default: {
                setItem(new Checks(0));
                break;
            }
        }
    }

    public final void setItem(CleanStrategyBase item) {
        this.item = item;
    }
}
