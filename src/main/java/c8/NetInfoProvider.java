package c8;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * Read-outs of the current Wi-Fi connection for the Wi-Fi security screens.
 */
public final class NetInfoProvider {
    private static WifiManager wifi(Context context) {
        return context == null ? null : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The link's top speed in megabytes per second, e.g. "2.5 MB/S"; "" without a Wi-Fi link. */
    @SuppressWarnings("deprecation")
    public String getMaxSpeed(Context context) {
        WifiManager wifi = wifi(context);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null || info.getLinkSpeed() <= 0) {
            return "";
        }
        return String.format(Locale.US, "%.1f MB/S", info.getLinkSpeed() / 8f);
    }

    /** The gateway's IPv4 address from DHCP, "0.0.0.0" when unknown. */
    @SuppressWarnings("deprecation")
    public String getGatewayIp(Context context) {
        WifiManager wifi = wifi(context);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        int ip = dhcp == null ? 0 : dhcp.gateway;
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /** The network's name without the quotes WifiInfo adds. */
    @SuppressWarnings("deprecation")
    public String getSsid(Context context) {
        WifiManager wifi = wifi(context);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? "" : ssid.replace("\"", "");
    }
}
