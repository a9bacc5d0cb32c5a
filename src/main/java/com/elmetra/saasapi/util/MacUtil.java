/*
 * Reads a network interface's hardware address as colon-separated uppercase hex, trying eth0 first
 * and then wlan0.
 */
package com.elmetra.saasapi.util;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public final class MacUtil {
    /**
     * Returns "" when no interface matches, when the interface has no hardware address, or when
     * enumeration throws. Interface names are lowercased before the equality check, so name must
     * be given in lowercase.
     */
    private static String getMac(String name) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().toLowerCase().equals(name)) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte gets a trailing colon, so bytes 00, 1A and FF build
                        // "00:1A:FF:", and the step below drops the last colon.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getMac() {
        String eth0_mac;

        eth0_mac = getMac("eth0");
        // wlan0 is tried whenever eth0 yields "", whether eth0 is absent or reports no address.
        if (eth0_mac.isEmpty()) {   //eth0 not found, find wlan0
            return getMac("wlan0");
        }

        return eth0_mac;
    }
}
