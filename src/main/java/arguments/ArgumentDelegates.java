package arguments;

import delegates.ArgumentDelegate;

/** Builds the argument delegates screens read their intent extras / fragment arguments with. */
public final class ArgumentDelegates {
    private ArgumentDelegates() {
    }

    public static ArgumentDelegate argument(String key) {
        return new ArgumentDelegate(key);
    }
}
