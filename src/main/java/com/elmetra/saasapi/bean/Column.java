/*
 * Holds a column with nested children. Each child keeps its raw int content type and converts it
 * to ContentType through WrapUtil on demand.
 */
package com.elmetra.saasapi.bean;

import com.elmetra.saasapi.bean.enu.ContentType;
import com.elmetra.saasapi.util.WrapUtil;

import java.util.List;

/**
 * 栏目，子栏目带内容类型
 */
public class Column {

    private String id;

    private String name;

    private List<Child> children;

    public List<Child> getChildren() {
        return children;
    }

    public static class Child {

        private String id;

        private String name;

        private int contentType;

        public String getId() {
            return id;
        }

        /**
         * Converts on every call rather than caching, so the raw int remains the stored value.
         */
        public ContentType getRealContentType() {
            return WrapUtil.getRealContentType(contentType);
        }
    }
}
