/*
 * Single-method callback through which an encoder passes an integer back to its listener.
 */
package com.elmetra.mirror.manager.eshare;

public interface EncodeCallback {
    void callback(int i);
}
