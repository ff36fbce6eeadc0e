package app.clean;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Number text of the size read-outs (two decimals) and the random figures the screens show.
 */
public final class SizeFormatter {
    private static final Random RANDOM = new Random();

    private SizeFormatter() {
    }

    /** "12.5" → 12.5f: the number part of a formatted size. */
    public static float parseSize(String text) {
        return Float.parseFloat(text.trim());
    }

    public static float parseSizeMb(String text) {
        return parseSize(text);
    }

    /** 12.345 → "12.35". */
    public static String formatSize(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatSizeValue(double value) {
        return formatSize(value);
    }

    public static String format(float value) {
        return formatSize(value);
    }

    /** A whole number from min to max, both included. */
    public static int randomRange(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    public static int randomInRange(int min, int max) {
        return randomRange(min, max);
    }

    /** randomRange as decimal text. */
    public static String mathRandom(int min, int max) {
        return String.valueOf(randomRange(min, max));
    }
}
