/*
 * Supplies the device serial number used to identify the device.
 */
package com.elmetra.saasapi.base;

public interface SnControl {
    String getSn();
}
