/*
 * Groups recommendations under one object type; both fields are set once in the constructor and
 * stored as given.
 */
package com.elmetra.saasapi.bean;

import com.elmetra.saasapi.bean.enu.ObjectType;

import java.util.List;

/**
 * 同一对象类型的一组推荐
 */
public class RecommendItem {

    private final ObjectType objectType;

    private final List<Recommend> recommends;

    public RecommendItem(ObjectType objectType, List<Recommend> recommends) {
        this.objectType = objectType;
        this.recommends = recommends;
    }
}
