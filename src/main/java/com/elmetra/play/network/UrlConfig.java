/*
 * Selects the backend domains from the build type string acc, dev or prod. Both chosen domains
 * pass through ConfigUtil.backendHost. POLICY is a full URL fixed when the class loads. The SaaS
 * paths are relative and are appended to getSAASHost() on each request.
 */
package com.elmetra.play.network;

import com.elmetra.play.PlayerApplication;
import com.elmetra.saasapi.util.ConfigUtil;

public class UrlConfig {
    public static final String ACC = "acc";
    public static final String DEV = "dev";
    public static final String PROD = "prod";
    private static final String DEV_DOMAIN = "https://dev-smarttv.example/";
    private static final String PRD_DOMAIN = "https://smarttv.example/";
    private static final String ACC_DOMAIN = "https://acc-smarttv.example/";
    private static final String DEV_SAAS_DOMAIN = "https://dev-saas.example";
    private static final String PRD_SAAS_DOMAIN = "https://saas.example";
    private static final String ACC_SAAS_DOMAIN = "https://acc-saas.example";
    /**
     * Static fields initialize in textual order, so MODEL must stay above POLICY, which calls
     * getHost during class initialization.
     */
    public static String MODEL = PlayerApplication.getAppContext().getBuildType();
    /**
     * Computed once, so a later change to MODEL does not affect POLICY, while getSAASHost reads
     * MODEL on every call.
     */
    public static final String POLICY = getHost() + "BluePortServlets/launcher/boot/tou";
    /**
     * These paths begin with "/" because the SaaS domains have no trailing slash. The main domains
     * end in "/" and POLICY's path has no leading one.
     */
    public static final String temporary = "/user/device/regist/temporary";//临时注册
    public static final String feedback = "/user/device/terminal/feedback";//反馈
    public static final String preSignedUrlForFeedback = "/user/device/presignedUrl/file";//预签名urlFor反馈信息上传


    private static String getHost() {
        String domain = "";
        // A switch on a null MODEL throws NullPointerException. An unmatched value leaves domain
        // as the empty string.
        switch (MODEL) {
            case PROD:
                domain = UrlConfig.PRD_DOMAIN;
                break;

            case DEV:
                domain = UrlConfig.DEV_DOMAIN;
                break;

            case ACC:
                domain = UrlConfig.ACC_DOMAIN;
                break;
        }
        return ConfigUtil.backendHost(domain);
    }

    public static String getSAASHost() {
        String domain = "";
        switch (MODEL) {
            case PROD:
                domain = UrlConfig.PRD_SAAS_DOMAIN;
                break;

            case DEV:
                domain = UrlConfig.DEV_SAAS_DOMAIN;
                break;

            case ACC:
                domain = UrlConfig.ACC_SAAS_DOMAIN;
                break;
        }
        return ConfigUtil.backendHost(domain);
    }
}
