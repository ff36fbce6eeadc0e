package notice;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class NoticeStrategy implements CleanStrategyBase {
    public final int mode;

    public NoticeStrategy(int mode) {
        this.mode = mode;
    }
}
