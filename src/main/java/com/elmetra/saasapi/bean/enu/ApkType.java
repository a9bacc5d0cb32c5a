/*
 * Two package formats an app can be distributed as: APK or XAPK.
 */
package com.elmetra.saasapi.bean.enu;

public enum ApkType {
    APK,
    XAPK
}
