/*
 * Sets a User-Agent header built from device and client fields fixed at construction. The Android
 * release is also read at each call. The MAC address is turned into an EUI64 value by stripping
 * colons and inserting "fffe" after the sixth hex character.
 */
package com.elmetra.saasapi.base.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.elmetra.saasapi.base.interceptor.base.BaseHeaderInterceptor;

import java.util.HashMap;

import okhttp3.Request;

public class UserAgentInterceptor extends BaseHeaderInterceptor {

    private String mac;
    private String deviceType;
    private String productId;
    private String deviceSetId;
    private String brandId;
    private String clientPkg;
    private String versionName;
    private String versionCode;
    private String userAgentVersionName;

    /**
     * The argument order puts versionCode before versionName, unlike the field declarations.
     */
    public UserAgentInterceptor(String mac, String deviceType, String productId,String deviceSetId,String brandId,String versionCode, String versionName,String clientPkg,String userAgentVersionName) {
        this.mac = mac;
        this.deviceType = deviceType;
        this.productId = productId;
        this.deviceSetId = deviceSetId;
        this.brandId = brandId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.clientPkg = clientPkg;
        this.userAgentVersionName = userAgentVersionName;
    }


    @Override
    public HashMap<String, String> getHeaders(Request request) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getHeaderUserAgentValue(mac, deviceType, productId, deviceSetId, brandId, versionCode, versionName, clientPkg, userAgentVersionName));
        return headers;
    }


    /**
     * Produces ElmetraAOSP/<Android release> (EUI64=...;DeviceType=...;...;UserAgentVersion=...).
     * Null fields are printed as "null".
     */
    private String getHeaderUserAgentValue(String mac, String deviceType, String productId,String deviceSetId,String brandId, String versionCode, String versionName,String clientPkg,String userAgentVersionName) {
        // Stays empty, giving "EUI64=;", when the MAC is null or empty. It also stays empty when
        // the MAC has 6 or fewer characters once colons are removed.
        String macValue = "";
        if (!TextUtils.isEmpty(mac)) {
            // Example: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". That yields "aabbcc" + "fffe" +
            // "ddeeff" = "aabbccfffeddeeff".
            String macReplace = mac.replace(":", "");
            if (!TextUtils.isEmpty(macReplace) && macReplace.length() > 6) {
                String fourStart = macReplace.substring(0, 6);
                macValue = fourStart + "fffe" + macReplace.substring(6);
            }
        }
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("ElmetraAOSP/").append(Build.VERSION.RELEASE).append(" (");
        userAgent.append("EUI64=").append(macValue).append(";");
        userAgent.append("DeviceType=").append(deviceType).append(";");
        userAgent.append("ProductID=").append(productId).append(";");
        userAgent.append("DeviceSetID=").append(deviceSetId).append(";");
        userAgent.append("BrandID=").append(brandId).append(";");
        userAgent.append("ClientPKG=").append(clientPkg).append(";");
        userAgent.append("ClientVersion=").append(versionName).append(";");
        userAgent.append("ClientVersionNum=").append(versionCode).append(";");
        userAgent.append("UserAgentVersion=").append(userAgentVersionName).append(")");
        return userAgent.toString();
    }
}
