package ui;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class DetectionStrategy implements CleanStrategyBase {
    public final int mode;

    public DetectionStrategy(int mode) {
        this.mode = mode;
    }
}
