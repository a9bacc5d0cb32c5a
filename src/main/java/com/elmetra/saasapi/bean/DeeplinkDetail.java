/*
 * Holds what is needed to launch another app's screen: package, class, data URI, flag, action and
 * key/value extras, all read-only. Data and Extra are nested types, so the JSON's data object and
 * extra array map onto them directly.
 */
package com.elmetra.saasapi.bean;

import java.util.List;

/**
 * 拉起应用的协议：包名、类名、数据 URI、标志、动作与附加参数
 */
public class DeeplinkDetail {

    private String pkg;
    private String className;
    private Data data;
    private int flag;
    private String action;
    /**
     * Gson leaves this null when the JSON has no extra array.
     */
    private List<Extra> extra;

    public String getPkg() {
        return pkg;
    }

    public String getClassName() {
        return className;
    }

    public Data getData() {
        return data;
    }

    public int getFlag() {
        return flag;
    }

    public String getAction() {
        return action;
    }

    public List<Extra> getExtra() {
        return extra;
    }

    public static class Data {
        private String uri;

        public String getUri() {
            return uri;
        }
    }

    public static class Extra {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
