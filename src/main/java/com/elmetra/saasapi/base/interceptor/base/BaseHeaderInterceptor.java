/*
 * OkHttp interceptor that appends every entry of the subclass's getHeaders(request) to each
 * request before passing it down the chain, with no marker check.
 */
package com.elmetra.saasapi.base.interceptor.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基类-头部拦截
 * <p>
 * 用法：用于继承，子类实现getHeaders()方法，可添加头部信息
 */

public abstract class BaseHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Headers.Builder builder = request.headers().newBuilder();
        HashMap<String, String> headers = getHeaders(request);
        Set<String> headerKeys = headers.keySet();
        for (String headerKey : headerKeys) {
            // add appends, so an existing header with the same name is kept alongside the new
            // value. A null value in the map makes requireNonNull throw.
            builder.add(headerKey, Objects.requireNonNull(headers.get(headerKey)));
        }
        request = request.newBuilder().headers(builder.build()).build();
        return chain.proceed(request);
    }

    /**
     * 可用于添加请求头部
     */
    public abstract HashMap<String, String> getHeaders(final Request request);

}
