/*
 * Holds the error code and dataMap payload of a PRODUCT response.
 */
package com.elmetra.saasapi.base.rx;

/**
 * PRODUCT 接口的响应：{"error":0,"dataMap":{...}}
 */
public class DataMapResponse<T> {

    private int error;

    private T dataMap;
}
