/*
 * Resolves the SaaS base URL through ConfigUtil from the build type given at construction, on
 * every call.
 */
package com.elmetra.saasapi.base;

import com.elmetra.saasapi.util.ConfigUtil;

public class DefaultBaseUrlControl implements BaseUrlControl {
    private final String buildType;

    public DefaultBaseUrlControl(String buildType) {
        this.buildType = buildType;
    }

    @Override
    public String getBaseUrl() {
        return ConfigUtil.getSaasBaseUrl(buildType);
    }
}
