package sdk;

/** Whether the device-id SDK was initialised; CleanStrategyC.getOuid refuses to run before. */
public final class CoroutineHelper {
    public static boolean initialized;

    private CoroutineHelper() {
    }
}
