/*
 * Builds one Retrofit instance from a Builder and hands out service proxies from it. The
 * constructor applies the builder's single timeout to connect, read and write, and adds the
 * interceptors to OkHttp in the order they were collected. It also copies the debug flag into the
 * static LogUtil.LOG_DEBUG and attaches Gson conversion and RxJava2 call adapting. getApi then
 * creates proxies that all share that client.
 */
package com.elmetra.saasapi.base;

import android.content.Context;

import com.elmetra.saasapi.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：OkHttp（超时、按顺序添加的拦截器）+ Gson + RxJava2
 */
public class OrrClient {

    private final Retrofit retrofit;

    private OrrClient(Builder builder) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(builder.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.timeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            okHttpBuilder.addInterceptor(interceptor);
        }
        // This writes a static flag, so building any OrrClient sets logging for every user of
        // LogUtil.
        LogUtil.LOG_DEBUG = builder.logDebug;
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getApi(Class<T> apiClass) {
        return retrofit.create(apiClass);
    }

    public static class Builder {
        private final Context context;
        private long timeout;
        private String baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private boolean logDebug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder interceptors(List<Interceptor> interceptors) {
            // Each call appends, so calling this twice adds both lists in order.
            this.interceptors.addAll(interceptors);
            return this;
        }

        public Builder logDebug(boolean logDebug) {
            this.logDebug = logDebug;
            return this;
        }

        public OrrClient build() {
            return new OrrClient(this);
        }
    }
}
