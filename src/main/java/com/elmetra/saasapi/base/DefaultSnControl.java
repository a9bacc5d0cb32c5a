/*
 * Supplies the serial number from SerialUtil.loadFlashId and caches it once it is non-empty.
 */
package com.elmetra.saasapi.base;

import android.text.TextUtils;

import com.elmetra.saasapi.util.SerialUtil;

public class DefaultSnControl implements SnControl {
    private String sn;

    @Override
    public String getSn() {
        if (TextUtils.isEmpty(sn)) {
            try {
                sn = SerialUtil.loadFlashId();
            } catch (Exception ignored) {
                // Any failure yields an empty string, which the emptiness check above treats as
                // unset, so the next call reads again.
                sn = "";
            }
        }
        return sn;
    }
}
