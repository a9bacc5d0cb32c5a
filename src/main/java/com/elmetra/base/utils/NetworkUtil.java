/*
 * Names the Wi-Fi band from the frequency, in MHz, of the current Wi-Fi connection.
 */
package com.elmetra.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络工具
 */
public class NetworkUtil {

    /**
     * 当前WiFi频带: "2.4GHz", "5GHz" or "6GHz"; null when not on WiFi.
     */
    public static String getWifiBand(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A frequency of zero or less means no usable Wi-Fi link, so null is returned.
        if (info == null || info.getFrequency() <= 0) {
            return null;
        }
        int frequency = info.getFrequency();
        if (frequency < 3000) {
            return "2.4GHz";
        }
        // For example, 2412 is below 3000 and gives 2.4GHz; 5180 gives 5GHz; 5955 is at least 5925
        // and gives 6GHz.
        return frequency < 5925 ? "5GHz" : "6GHz";
    }
}
