/*
 * Lets the request run first, then stores the response's Date header in TokenHolder as
 * milliseconds since the epoch.
 */
package com.elmetra.saasapi.base.interceptor;

import com.elmetra.saasapi.base.token.TokenHolder;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 用服务器响应的 Date 头更新签名时间（TokenHolder.setTime），使 Authorization 的时间跟随服务器时钟
 */
public class DateHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // getDate returns null when the header is missing or cannot be parsed, so such responses
        // leave the stored time unchanged.
        Date date = response.headers().getDate("Date");
        if (date != null) {
            TokenHolder.getInstance().setTime(date.getTime());
        }
        return response;
    }
}
