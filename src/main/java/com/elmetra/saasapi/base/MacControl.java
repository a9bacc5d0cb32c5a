/*
 * Supplies the device MAC address used to identify the device.
 */
package com.elmetra.saasapi.base;

public interface MacControl {
    String getMac();
}
