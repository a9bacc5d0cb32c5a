/*
 * Holds the error code and data of a SMART_TV response, both read-only.
 */
package com.elmetra.saasapi.base.rx;

/**
 * SMART_TV 接口的响应：{"error":0,"data":{...}}
 */
public class DataResponse<T> {

    private int error;

    private T data;

    public int getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
