/*
 * Holds a recommendation or search hit whose value keeps the server's JSON as raw text.
 * getRealValue parses it through WrapUtil into a Value, and Value turns its object type string
 * into ObjectType the same way.
 */
package com.elmetra.saasapi.bean;

import com.elmetra.saasapi.base.RawStringJsonAdapter;
import com.elmetra.saasapi.bean.enu.ObjectType;
import com.elmetra.saasapi.util.WrapUtil;
import com.google.gson.annotations.JsonAdapter;

/**
 * 推荐/搜索结果；value 是服务端给出的 JSON 对象，按原文保存
 */
public class Recommend {

    private String id;

    private String name;

    private String type;

    /**
     * The adapter stores the JSON object as a string instead of mapping it to a type.
     */
    @JsonAdapter(RawStringJsonAdapter.class)
    private String value;

    public Value getRealValue() {
        return WrapUtil.getRealValue(value);
    }

    public static class Value {

        private String objectType;

        public ObjectType getRealObjectType() {
            return WrapUtil.getRealObjectType(objectType);
        }
    }
}
