/*
 * Keeps a static reference to the running Application so any module can reach its context, and
 * leaves the per-flavor project name to subclasses.
 */
package com.elmetra.mirror.manager;

import android.app.Application;
import android.content.Context;

/**
 * 功能：存储与获取Application context
 */
public abstract class BaseApplication extends Application {

    /**
     * 用于记录当前的应用的context, 以便其他模块可以随时随地的获取到该context.
     */
    protected static BaseApplication mInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, which runs before onCreate; until then getInstance returns
        // null.
        mInstance = this;
    }

    public static BaseApplication getInstance(){
        return mInstance;
    }

    /**
     * 各个flavor return的项目名称不一样
     */
    public abstract String getFlavorName();

}
