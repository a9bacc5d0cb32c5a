package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorType;

/**
 * 基类-响应优化
 * <p>
 * 作用：用于规范化数据请求响应的结果，提供成功、失败的回调可供实现
 */

public interface IOnResult<T> {
    /**
     * 成功的响应结果
     */
    void onSuccess(T data, String timestamp);

    /**
     * 失败的响应结果
     */
    void onFail(ErrorType errorType, String message);
}
