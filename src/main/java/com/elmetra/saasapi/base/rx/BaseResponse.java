/*
 * Holds the shared envelope fields of a response, with the payload typed by T.
 */
package com.elmetra.saasapi.base.rx;

/**
 * SAAS 接口的统一响应：{"errorCode":0,"errorMsg":"","timestamp":"ms","data":{...}}，errorCode 为 0 表示成功
 */
public class BaseResponse<T> {

    /**
     * An int field defaults to 0, so a body without errorCode reads as success.
     */
    private int errorCode;

    private String errorMsg;

    /**
     * timestamp has a getter but no setter, so only reflection such as Gson's deserialization
     * fills it.
     */
    private long timestamp;

    private String requestId;

    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
