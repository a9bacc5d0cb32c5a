/*
 * OkHttp interceptor that adds headers from the subclass only to requests carrying a marker header
 * with a configured value. intercept splits getConfigHeader() at ':' into a header name and a
 * value. It then looks for an exact value match among the request's headers of that name. On a
 * match it appends every entry of getHeaders(request) and drops the marker. Otherwise the request
 * is forwarded unchanged.
 */
package com.elmetra.saasapi.base.interceptor.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基类-头部拦截
 * <p>
 * 用法：用于继承，子类实现getHeaders()方法，可选择为部分接口自动化添加头部信息
 */

public abstract class BaseConfigHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A value containing a colon is cut short: "X-Mark:a:b" gives the value "a". With fewer
        // than two parts no marker is configured, so nothing is added.
        final String[] split = getConfigHeader().split(":");
        if(split.length<2){
            return chain.proceed(request);
        }
        String header = split[0];
        String value = split[1];
        List<String> headers = request.headers(header);
        if (headers.size()==0){
            return chain.proceed(request);
        }
        boolean shouldIntercept = false;
        for (String next : headers) {
            // The comparison is exact and case-sensitive, and one matching value among several
            // same-named headers is enough.
            if (next.equals(value)){
                shouldIntercept = true;
                break;
            }
        }
        if (!shouldIntercept){
            return chain.proceed(request);
        }
        Headers.Builder builder = request.headers().newBuilder();
        HashMap<String, String> headersMaps = getHeaders(request);
        Set<String> headerKeys = headersMaps.keySet();
        for (String headerKey : headerKeys) {
            // add appends rather than replaces, so a name already on the request keeps both
            // values. A null map value makes requireNonNull throw and fails the call.
            builder.add(headerKey, Objects.requireNonNull(headersMaps.get(headerKey)));
        }
        // The marker is removed after the new headers are built, so it never reaches the server.
        request = request.newBuilder().headers(builder.build()).removeHeader(header).build();
        return chain.proceed(request);
    }


    /**
     * 可用于添加请求头部
     */
    public abstract HashMap<String, String> getHeaders(final Request request);

    /**
     * key:value
     */
    public abstract String getConfigHeader();
}
