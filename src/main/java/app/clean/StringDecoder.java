package app.clean;

/**
 * Stand-in for the app's hidden-string decoder: it decodes nothing and returns its argument as
 * given, so every string the first commit hid stays hidden.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
