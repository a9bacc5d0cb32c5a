/*
 * Pairs each server environment with a lowercase string. RELEASE maps to prod rather than to its
 * own name.
 */
package com.elmetra.saasapi.bean.enu;

/**
 * 平台服务器类型；ConfigUtil 据此选择域名，其它任何值都视为正式环境
 */
public enum BuildType {
    DEBUG("debug"),
    DEV("dev"),
    ACC("acc"),
    RELEASE("prod");

    private final String buildType;

    BuildType(String buildType) {
        this.buildType = buildType;
    }

    public String getBuildType() {
        return buildType;
    }
}
