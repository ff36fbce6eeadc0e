package app.clean;

/**
 * Stand-in for the app's hidden-string decoder: it decodes nothing and returns its argument as
 * given, so every hidden string stays hidden.
 */
public final class StringDecoder implements CleanStrategyBase {
    /** As a strategy of RecommendTaskHolder / app.clean3.CleanStrategy: the variant it serves. */
    public final int mode;

    public StringDecoder(int mode) {
        this.mode = mode;
    }

    public static String decode(String value) {
        return value;
    }
}
