/*
 * Wraps the function type string; its one constant's value matches its name.
 */
package com.elmetra.saasapi.bean.enu;

/**
 * 设备功能类型，作为 deviceSign 的 functionType 字段发送
 */
public enum FunctionType {
    TV_LAUNCHER("TV_LAUNCHER");

    private final String value;

    FunctionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
