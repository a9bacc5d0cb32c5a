/*
 * Tells release builds from debug builds by the debuggable flag of the running application.
 */
package com.elmetra.base.utils;

import android.content.pm.ApplicationInfo;

import com.elmetra.mirror.manager.BaseApplication;

/**
 * 构建类型
 */
public class BuildUtil {

    /**
     * True unless the app is built debuggable.
     */
    public static boolean isRelease() {
        BaseApplication app = BaseApplication.getInstance();
        // When no application instance exists yet, the build is treated as release.
        return app == null || (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
