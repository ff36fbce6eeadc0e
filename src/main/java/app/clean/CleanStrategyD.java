package app.clean;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class CleanStrategyD implements CleanStrategyBase {
    public final int mode;

    public CleanStrategyD(int mode) {
        this.mode = mode;
    }
}
