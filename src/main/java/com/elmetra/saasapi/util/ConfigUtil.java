/*
 * Maps a build-type string to the base URL of each backend service, and gathers device and locale
 * values for requests. Each URL getter picks one of three fixed hosts: development for debug or
 * dev, acceptance for acc, and production for anything else. It then passes that host through
 * backendHost, so setting the BACKEND_PROPERTY system property sends every one of them, NTP
 * included, to a single server. The remaining getters read the default locale, build info, system
 * properties or the package version, and hold no state.
 */
package com.elmetra.saasapi.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elmetra.saasapi.bean.enu.BuildType;

import java.util.Locale;

public class ConfigUtil {
    /**
     * System property that points every backend host at one server, e.g. http://127.0.0.1:8080/
     * for the local stand-in. Unset, the hosts below stay as given.
     */
    public static final String BACKEND_PROPERTY = "elmetra.backend";

    /**
     * The host given, or the BACKEND_PROPERTY server in its place (with a trailing "/" only when
     * the given host has one).
     */
    public static String backendHost(String host) {
        // The property is read on every call, so changing it at run time redirects later lookups
        // without a restart.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (TextUtils.isEmpty(backend) || TextUtils.isEmpty(host)) {
            return host;
        }
        // Only the trailing slash is taken from the host, so "X/" and "X" as the property give the
        // same result. The host's whole URL is replaced, not just its domain.
        backend = backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
        return host.endsWith("/") ? backend + "/" : backend;
    }

    /**
     * Matching calls equals on the argument, so a null build type throws NullPointerException. Any
     * unknown value, including one in a different case, gets the production host.
     */
    public static String getRecommendBaseUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-recommend.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-recommend.vendor.example/");
        } else {
            // The production recommend URL is the same host that getSaasBaseUrl returns for
            // production.
            return backendHost("https://saas.vendor.example/");

        }
    }

    public static String getSaasBaseUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-saas.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-saas.vendor.example/");
        } else {
            return backendHost("https://saas.vendor.example/");
        }
    }


    public static String getSmartTvBaseUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-smarttv.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-smarttv.vendor.example/");
        } else {
            return backendHost("https://smarttv.vendor.example/");
        }
    }


    /**
     * Development and acceptance builds reuse the smart TV hosts; only production has a separate
     * product host.
     */
    public static String getProductBaseUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-smarttv.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-smarttv.vendor.example/");
        } else {
            return backendHost("https://product.vendor.example/");
        }
    }



    public static String getSkillBaseUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-skillstore.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-skillstore.vendor.example/");
        } else {
            return backendHost("https://skillstore.vendor.example/");
        }
    }

    /**
     * Compares case-sensitively against the literal strings "debug", "dev" and "acc" rather than
     * against BuildType values.
     */
    public static String getChatBaseUrl(String movieBuildType) {
        if (movieBuildType.equals("debug")
                || movieBuildType.equals("dev")) {
            return backendHost("https://dev-chat.vendor.example/");
        } else if (movieBuildType.equals("acc")) {
            return backendHost("https://acc-chat.vendor.example/");
        } else {
            return backendHost("https://chat.vendor.example/");
        }
    }

    public static String getPlannerUrl(String movieBuildType) {
        if (movieBuildType.equals(BuildType.DEBUG.getBuildType())
                || movieBuildType.equals(BuildType.DEV.getBuildType())) {
            return backendHost("https://dev-planner.vendor.example/");
        } else if (movieBuildType.equals(BuildType.ACC.getBuildType())) {
            return backendHost("https://acc-planner.vendor.example/");
        } else {
            return backendHost("https://planner.vendor.example/");
        }
    }

    public static String getDpValue(String key) {
        // An unset property yields the empty string rather than null.
        return SystemPropUtil.get(key, "");
    }

    public static String getCountryCode() {
        // Can be an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns the bare language code except for Chinese in Taiwan or Hong Kong, which gets the
     * country appended: zh with TW gives "zh_TW", zh with CN gives "zh", and en with US gives
     * "en".
     */
    public static String getLangCode() {
        String language = Locale.getDefault().getLanguage();
        if ("zh".equals(language)) {
            String country = Locale.getDefault().getCountry();
            if ("TW".equals(country) || "HK".equals(country)) {
                language = language + "_" + country;
            }
        }
        return language;
    }

    public static String getAppVersion(Context context) {
        // Returns the numeric version code, not the version name, as a decimal string.
        return String.valueOf(PackageUtil.getVersionCode(context));
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNtpBaseUrl() {
        // Plain HTTP, yet still redirected by BACKEND_PROPERTY like the HTTPS hosts.
        return backendHost("http://ntp.vendor.example/");
    }


    public static String getOsType() {
        return "ANDROID";
    }


}
