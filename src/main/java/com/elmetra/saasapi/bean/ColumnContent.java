/*
 * Holds a recommendation slot's ID, name, owning column ID and value.
 */
package com.elmetra.saasapi.bean;

/**
 * 栏目推荐位内容
 */
public class ColumnContent {

    private String id;

    private String name;

    private String columnId;

    private String value;
}
