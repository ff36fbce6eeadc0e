package sdk;

/** Whether the device-id SDK was initialised; CleanStrategyC.getOuid refuses to run before. */
public final class DeviceIdSdk {
    public static boolean initialized;

    private DeviceIdSdk() {
    }
}
