/*
 * Computes a fingerprint of an installed package's signing certificate. getSignature fetches the
 * first signature, MD5Encode digests its bytes, and HexEncode turns the 16-byte digest into 32
 * lowercase hex characters.
 */
package com.elmetra.play.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigitalSignUtil {

        public static String getSignature(Context context, String packageName) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                byte[] sign = pi.signatures[0].toByteArray();
                String signatureMd5 = MD5Encode(sign);
                return signatureMd5;
            } catch (Throwable th) {
                // Any failure, such as an unknown package name or a missing signature, yields an
                // empty string instead of an exception.
                return "";
            }

        }

        private static String MD5Encode(byte[] byteStr) {
            MessageDigest messageDigest = null;
            try {
                // 通过名称获得对应的数字签名算法对象
                messageDigest = MessageDigest.getInstance("MD5");
                // 重置,清除并为计算新的
                messageDigest.reset();
                // 使用指定的字节数组更新要摘要的
                messageDigest.update(byteStr);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
            // 完成摘要计算并返回摘要
            byte[] byteArray = messageDigest.digest();
            // 将摘要转换成十六进制字符串
            return HexEncode(byteArray);
        }

        private static String HexEncode(byte[] byteArray) {
            // 将字节 变为16进制 的字符串
            StringBuilder strBuf = new StringBuilder(byteArray.length * 2);
            int ii = 0x0f; // 低四位掩码
            for (byte element : byteArray) {
                // The byte is widened to int with its sign, so >>> alone would leave high bits set
                // for negative bytes; the 0x0f mask keeps only the nibble. 0xA3 (-93) appends "a"
                // then "3", and 0x05 appends "0" then "5", so every byte gives exactly two digits.
                strBuf.append(Integer.toHexString(ii & (element >>> 4))); // 移位右移
                strBuf.append(Integer.toHexString(ii & element));
            }
            return strBuf.toString();
        }
}
