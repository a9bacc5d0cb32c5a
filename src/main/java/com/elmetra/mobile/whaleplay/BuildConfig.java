package com.elmetra.mobile.whaleplay;

/**
 * Build settings of the app, written by hand in place of the generated class.
 */
public final class BuildConfig {
    /** The product flavour that this build is. */
    public static final String FLAVOR = "mobile";
    /** Whether the app checks the backend for a newer release of itself. */
    public static final boolean show_upgrade = true;
}
