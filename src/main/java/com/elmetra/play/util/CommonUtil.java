/*
 * Static helpers that read connectivity state, the Wi-Fi name and the Wi-Fi MAC address from
 * system services, always through the application context. Each helper tolerates a missing service
 * or missing info: the connection checks return false, the SSID helper returns UNKNOWN_SSID, and
 * the MAC helper returns an empty string.
 */
package com.elmetra.play.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elmetra.base.utils.LogUtil;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态、Wi-Fi 名称和本机 MAC 地址
 */
public class CommonUtil {
    private static final String TAG = "CommonUtil";
    /**
     * What getConnectWifiSsid gives when the SSID can't be read (no Wi-Fi, or no location
     * permission): WifiManager's "&lt;unknown ssid&gt;" without the brackets.
     */
    public static final String UNKNOWN_SSID = "unknown ssid";

    /**
     * Returns null when the service is missing or there is no network of that type; callers then
     * report not connected.
     */
    private static NetworkInfo getNetworkInfo(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getNetworkInfo(type);
    }

    /**
     * Whether the phone is on a Wi-Fi network.
     */
    public static boolean getWifiState(Context context) {
        NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * Whether the phone is on mobile data.
     */
    public static boolean getMobileState(Context context) {
        NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    /**
     * Whether any network is connected.
     */
    public static boolean checkNetworkState(Context context) {
        // Only the active network is checked, whatever its type.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The connected Wi-Fi's name without quotes, or UNKNOWN_SSID.
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // WifiManager.UNKNOWN_SSID is the literal "<unknown ssid>". It is mapped to this class's
        // own constant, so callers compare against a single value.
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return UNKNOWN_SSID;
        }
        // Android wraps SSIDs in double quotes when they decode as text, so "\"HomeNet\"" becomes
        // HomeNet. The length check matters for an SSID that is a single quote character: it
        // starts and ends with a quote, and substring(1, 0) would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The Wi-Fi interface's MAC address as "aa:bb:cc:dd:ee:ff", or what WifiInfo reports when the
     * interface can't be read.
     */
    public static String getLocalMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                // A wlan0 with no hardware address stops the search and falls through to the
                // WifiInfo fallback.
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // For a byte, %02x prints the unsigned value in two digits, so 10 becomes "0a"
                    // and -1 becomes "ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getLocalMacAddress: " + e.getMessage());
        }
        // This is reached when wlan0 is missing, has no address, or reading the interfaces throws.
        // It returns WifiInfo's address, or "" when none is available.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }
}
