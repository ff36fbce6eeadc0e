package u7;

import java.util.Arrays;
import java.util.List;

/**
 * One child row of a Wi-Fi result group, made of one or more entries.
 */
public final class ResultItem {
    public final List<Entry> entries;

    public ResultItem(Entry... entries) {
        this.entries = Arrays.asList(entries);
    }

    /** Common type of the entries. */
    public abstract static class Entry {
    }

    /** Speed level 1 (slowest) to 4. */
    public static final class SpeedItem extends Entry {
        public final int level;

        public SpeedItem(int level) {
            this.level = level;
        }
    }

    /** This device, the gateway and the other devices found on the network. */
    public static final class DeviceItem extends Entry {
        public final String deviceName;
        public final String gatewayIp;
        public final List<?> devices;

        public DeviceItem(String deviceName, String gatewayIp, List<?> devices) {
            this.deviceName = deviceName;
            this.gatewayIp = gatewayIp;
            this.devices = devices;
        }
    }

    /** A security check: 0 DNS hijacking, 1 ARP attack. */
    public static final class SecurityItem extends Entry {
        public final int kind;

        public SecurityItem(int kind) {
            this.kind = kind;
        }
    }

    /** The network details. */
    public static final class DetailItem extends Entry {
        public final String ssid;
        public final String signal;
        public final String delay;
        public final String encryption;
        public final String ip;
        public final String gateway;

        public DetailItem(String ssid, String signal, String delay, String encryption, String ip, String gateway) {
            this.ssid = ssid;
            this.signal = signal;
            this.delay = delay;
            this.encryption = encryption;
            this.ip = ip;
            this.gateway = gateway;
        }
    }
}
