/*
 * Adds shared parameters to requests that carry a marker header and leaves all other requests
 * untouched. A marked request loses the marker, then gets the subclass's getParamMap values. They
 * are appended to its form body, or, for any other body or none, added as URL query parameters.
 */
package com.elmetra.saasapi.base.interceptor.base;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基类-公共参数拦截
 * <p>
 * 用法：带 BASE_PARAM_KEY:BASE_PARAM_VALUE 标记头的请求，加上子类 getParamMap() 给出的参数
 * （表单请求加到表单里，其它加到 URL 查询里），并去掉标记头
 */
public abstract class BaseParamInterceptor implements Interceptor {

    private static final String BASE_PARAM_KEY = "BASE_PARAM_KEY";
    private static final String BASE_PARAM_VALUE = "BASE_PARAM_VALUE";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // headers(name) returns every value under that name, so the marker still counts when other
        // values sit beside it.
        if (!request.headers(BASE_PARAM_KEY).contains(BASE_PARAM_VALUE)) {
            return chain.proceed(request);
        }
        HashMap<String, String> params = getParamMap(request);
        // The marker header is removed so it never reaches the server.
        Request.Builder builder = request.newBuilder().removeHeader(BASE_PARAM_KEY);
        if (request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (int i = 0; i < oldBody.size(); i++) {
                // Existing fields are copied with addEncoded so they are not encoded a second
                // time; new ones go through add, which encodes them.
                bodyBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Entries with null values are left out.
                if (param.getValue() != null) {
                    bodyBuilder.add(param.getKey(), param.getValue());
                }
            }
            // The original HTTP method is kept with the rebuilt body.
            builder.method(request.method(), bodyBuilder.build());
        } else {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(urlBuilder.build());
        }
        return chain.proceed(builder.build());
    }

    /**
     * 需要添加的公共参数
     */
    public abstract HashMap<String, String> getParamMap(Request request);
}
