package support;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class CleanStrategyA implements CleanStrategyBase {
    public final int mode;

    public CleanStrategyA(int mode) {
        this.mode = mode;
    }
}
