package ui;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class ToolbarFactory implements CleanStrategyBase {
    public final int mode;

    public ToolbarFactory(int mode) {
        this.mode = mode;
    }
}
