/*
 * Four operating system kinds a device can report.
 */
package com.elmetra.saasapi.bean.enu;

public enum OsType {
    Android,
    Linux,
    AOSP,
    WhaleOSA,
}
