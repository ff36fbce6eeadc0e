package powersave;

import app.clean.CleanStrategyBase;

/**
 * A strategy RecommendTaskHolder picks for a function id; mode tells which variant.
 */
public final class PowerSaveStrategy implements CleanStrategyBase {
    public final int mode;

    public PowerSaveStrategy(int mode) {
        this.mode = mode;
    }
}
