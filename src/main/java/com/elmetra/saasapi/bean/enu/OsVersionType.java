/*
 * Enum-like holder for an OS version label, with one shared predefined instance. name() returns
 * the constructor string as given.
 */
package com.elmetra.saasapi.bean.enu;

public class OsVersionType {

    /**
     * Shared static instance whose name() returns "WhaleOsA".
     */
    public static OsVersionType WhaleOsA = new OsVersionType("WhaleOsA");

    private final String osVersion;

    /**
     * Any other label can be made through this public constructor.
     */
    public OsVersionType(String osVersion) {
        this.osVersion = osVersion;
    }

    public String name() {
        return osVersion;
    }
}
