package util;

/** Names worker threads; the name is kept as given. */
public final class ThreadRenamer {
    public static int mode;

    private ThreadRenamer() {
    }

    public static String rename(String name, String owner) {
        return name;
    }
}
