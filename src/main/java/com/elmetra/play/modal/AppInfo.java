package com.elmetra.play.modal;

/**
 * 电视上安装的一个应用，来自电视 POST 到 /postAppList 的 JSON（Gson 解析）。
 * icon is a Base64 image; appType "0" marks an app the user may uninstall.
 */
public class AppInfo {
    public String packageName;
    public String appName;
    public String icon;
    public String appType;

    @Override
    public String toString() {
        return "AppInfo{packageName='" + packageName + "', appName='" + appName + "', appType='" + appType
                + "', icon='" + icon + "'}";
    }
}
