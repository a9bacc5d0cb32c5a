/*
 * Pairs a category's ID and name with the list of its apps.
 */
package com.elmetra.saasapi.bean;

import java.util.List;

/**
 * 应用分类及其应用
 */
public class AppCategoryDetail {

    private String id;

    private String name;

    private List<AppDetail> apps;
}
