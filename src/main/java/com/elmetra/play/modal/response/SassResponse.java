/*
 * Generic envelope holding an error code, a message and a timestamp string around a payload of
 * type T.
 */
package com.elmetra.play.modal.response;

import java.io.Serializable;

public class SassResponse<T> implements Serializable {
    /**成功错误码值为0*/
    public int errorCode;

    /**成功errorMsg为""*/
    public String errorMsg;

    /**返回时间（时间戳毫秒数）*/
    public String timestamp;

    public T data;
}
