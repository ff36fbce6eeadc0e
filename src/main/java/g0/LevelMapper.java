package g0;

/**
 * Position of a 1-based level in the Wi-Fi result's label lists (1 → 0, 2 → 1, ...).
 */
public final class LevelMapper {
    private LevelMapper() {
    }

    public static int toLevelIndex(int level) {
        return level - 1;
    }
}
