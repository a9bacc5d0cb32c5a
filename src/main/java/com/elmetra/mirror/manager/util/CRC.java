/*
 * Computes a 16-bit CRC over a byte array using the reflected polynomial 0xA001 with initial value
 * 0xFFFF, returning it as an int or as a hex string.
 */
package com.elmetra.mirror.manager.util;

/**
 * CRC校验类
 *
 */
public class CRC {
    public static String getStringCRC(byte[] byData) {
        int wCRC = 0xFFFF;
        for (int i = 0; i < byData.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending into the upper bits. An
            // empty array leaves the initial 0xFFFF.
            wCRC ^= byData[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((wCRC & 0x01) == 1) {
                    wCRC = (wCRC >> 1) ^ 0xA001;
                } else {
                    wCRC = wCRC >> 1;
                }
            }
        }
        // The hex string has no zero padding, so a CRC of 0x0A3F becomes "a3f".
        return Integer.toHexString(wCRC);
    }

    public static int getIntCRC(byte byData[]) {
        int wCRC = 0xFFFF;
        for (int i = 0; i < byData.length; i++) {
            wCRC ^= byData[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((wCRC & 0x01) == 1) {
                    wCRC = (wCRC >> 1) ^ 0xA001;
                } else {
                    wCRC = wCRC >> 1;
                }
            }
        }

        return wCRC;
    }
}
