/*
 * Supplies the base URL that requests are built against.
 */
package com.elmetra.saasapi.base;

public interface BaseUrlControl {
    String getBaseUrl();
}
