package core;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class Checks implements CleanStrategyBase {
    public final int mode;

    public Checks(int mode) {
        this.mode = mode;
    }
}
