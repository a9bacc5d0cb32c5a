/*
 * Holds one app's ID, name, package, category, version number and icon.
 */
package com.elmetra.saasapi.bean;

/**
 * 应用详情
 */
public class AppDetail {

    private String id;

    private String name;

    private String pkg;

    private String category;

    private int versionNum;

    private String icon;
}
