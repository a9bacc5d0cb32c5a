package com.elmetra.play.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacDigestUtil {
    private static final String HMACSHA1="HmacSHA1";
    /**
     * The key string is used as its UTF-8 bytes, not Base64-decoded. Output is Base64 without line
     * breaks: a 20-byte SHA-1 MAC becomes 28 characters. Returns null if signing throws.
     */
    public static String signHmacSHA1(String keyBase64, String data) {
        try {
            return Base64.encodeToString(signHmacSHA1(keyBase64.getBytes(StandardCharsets.UTF_8)
                    ,data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Return the signed data by hmacsha1 algorithm.
     *
     *
     * @param key application key.
     * @param data Data to be signed.
     * @return signature.
     */
    private static byte[] signHmacSHA1(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance(HMACSHA1);
        SecretKeySpec secretKey = new SecretKeySpec(key, HMACSHA1);

        mac.init(secretKey);
        return mac.doFinal(data);
    }

    private static final String HMACSHA256 = "HmacSHA256";

    /**
     * hmacSha256 as lower case hex string
     * @param key String key
     * @param data String data
     * @return lower case
     * @throws Exception Exception
     */
    public static String signHmacSha256ToHexString(String key, String data) throws Exception {
        return toCoreUtilsString(signHmacSha256(key.getBytes(StandardCharsets.UTF_8), data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * return hmacSha256 [] format data
     * @param key String key
     * @param data byte array data
     * @return byte array data
     * @throws Exception Exception
     */
    private static byte[] signHmacSha256(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance(HMACSHA256);
        SecretKeySpec secretKey = new SecretKeySpec(key, HMACSHA256);
        mac.init(secretKey);
        return mac.doFinal(data);
    }

    /**
     * Converts byte[] to a lower case hex String.
     *
     * @param binaryData The byte[] to convert to String.
     * @return
     * The hex String of the byte[].
     */
    private static String toCoreUtilsString(byte[] binaryData) {
        // handle the null string
        if (binaryData == null) {
            return null;
        }
        if (binaryData.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : binaryData) {
            // Negative bytes format as their unsigned value, so -1 becomes "ff". Every byte always
            // yields exactly two characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
