/*
 * Two app lifecycle events a callback can report: install and uninstall.
 */
package com.elmetra.saasapi.bean.enu;

public enum  AppCallbackType {
    INSTALL,
    UNINSTALL
}
