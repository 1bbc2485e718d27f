/*
 * Gathers device details for service requests. Only the device id needs a Context, for storage and
 * reuse. The address lookups return an empty string instead of failing.
 */
package cert.client;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts sent to the certificate services: a stable device id (made once and kept through
 * CertPrefs), the first non-loopback IPv4 address and the Wi-Fi MAC address.
 */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        String id = CertPrefs.getDeviceId(context);
        // A missing or empty id is replaced by a new UUID without hyphens, 32 hex characters,
        // which is saved so later calls return the same value.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            CertPrefs.saveDeviceId(context, id);
        }
        return id;
    }

    public static String getIpAddress() {
        try {
            // Interfaces are scanned in enumeration order and the first match wins; IPv6 and
            // loopback addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No match or an error gives an empty string, not null.
        return "";
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                // The address the Wi-Fi connection info reports is returned as is; a missing
                // manager or null address falls through to the empty string.
                return info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
