/*
 * Describes an available client update: version number and name, description, whether it is
 * forced, download URL and certificate digest, all read-only. newVersionNum is kept as text, so
 * comparing it with PackageUtil.getVersionCode means parsing it to a number first.
 */
package com.elmetra.saasapi.bean;

/**
 * 客户端升级信息
 */
public class Upgrade {

    /**
     * 新版本号（十进制数字字符串）
     */
    private String newVersionNum;

    private String newVersionName;

    private String description;

    private boolean force;

    private String downloadUrl;

    /**
     * 安装包签名证书的 MD5
     */
    private String digitalSign;

    public String getNewVersionNum() {
        return newVersionNum;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForce() {
        return force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDigitalSign() {
        return digitalSign;
    }
}
