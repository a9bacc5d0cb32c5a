/*
 * Supplies the device MAC from MacUtil and caches it once it is non-empty; an empty result is
 * fetched again on the next call.
 */
package com.elmetra.saasapi.base;

import android.text.TextUtils;

import com.elmetra.saasapi.util.MacUtil;

public class DefaultMacControl implements MacControl {
    private String mac;

    @Override
    public String getMac() {
        if (TextUtils.isEmpty(mac)) {
            mac = MacUtil.getMac();
        }
        return mac;
    }
}
