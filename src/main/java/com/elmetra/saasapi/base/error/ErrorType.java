/*
 * Maps each error kind to an int code returned by getValue; server-side kinds use positive codes,
 * and local kinds use negative ones.
 */
package com.elmetra.saasapi.base.error;

/**
 * 错误类型：带服务端错误码的类型由 ErrorTypeConverter 从响应的 errorCode 转换得到，
 * 其余为本地错误（负值，不与服务端错误码或 0 冲突）
 */
public enum ErrorType {
    INTERNAL_SERVER_ERROR(500),
    ILLEGAL_ARGUMENT_ERROR(400),
    TOKEN_IS_INVALID(1001),
    USER_TOKEN_IS_INVALID(1002),
    MAC_CHECK_FAILED(1003),

    /**
     * Local kinds take distinct values counting down from -1.
     */
    UNKNOWN_CODE_ERROR(-1),
    UNKNOWN(-2),
    HTTP_ERROR(-3),
    SOCKET_TIME_OUT(-4),
    RUNTIME_ERROR(-5),
    UNKNOWN_HOST_ERROR(-6),
    UNKNOWN_SERVICE_ERROR(-7),
    DATA_NULL_ERROR(-8),
    DATA_LIST_NULL_ERROR(-9);

    private final int value;

    ErrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
