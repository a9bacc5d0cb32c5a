/*
 * OkHttp interceptor that reads a whole response body as text for requests marked with a
 * configured header. It hands that text, with the URL and the response, to the subclass's
 * intercept hook. The marker name is the part of getConfigHeader() before ':', and any value of it
 * counts. Unmarked requests, responses without a body and bodies of declared length zero return
 * the network response as is.
 */
package com.elmetra.saasapi.base.interceptor.base;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 基类-响应body拦截
 * <p>
 */

public abstract class ResponseBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Only split[0] is used, but a config string without ':' still switches interception off.
        final String[] split = getConfigHeader().split(":");
        if(split.length<2){
            return chain.proceed(originalRequest);
        }
        String header = split[0];
        List<String> intercepts = originalRequest.headers(header);
        if (intercepts.size()==0){
            return chain.proceed(originalRequest);
        }

        // The marker is stripped before sending, so the server never sees it.
        originalRequest = originalRequest.newBuilder().removeHeader(header).build();
        HttpUrl requestedUrl = originalRequest.url();
        String url = requestedUrl.toString();
        final Response response = chain.proceed(originalRequest);
        final ResponseBody body = response.body();
        if (body != null) {
            //获取gzip的包大小 。body bytes size
            final long length = body.contentLength();
            final BufferedSource source = body.source();

            // Buffers the entire body in memory without consuming it, so the response body can
            // still be read later from the same source.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();

            //判断是否是 gzip 包，如果是，通过GzipSource进行读取。
            if ("gzip".equals(response.headers().get("Content-Encoding"))) {
                // Decompressing a clone leaves the shared buffer holding the compressed bytes that
                // the response body will still deliver.
                GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            }
            final MediaType mediaType = body.contentType();
            // 使用 clone().readString处理
            // 获取json
            final Charset charset;
            // UTF-8 is used when no media type or charset is declared.
            if (mediaType == null || mediaType.charset(StandardCharsets.UTF_8) == null) {
                charset = StandardCharsets.UTF_8;
            } else {
                charset = mediaType.charset(StandardCharsets.UTF_8);
            }
            // contentLength is -1 when unknown, so only an explicit zero length skips the hook.
            // Reading a clone keeps the buffer intact.
            if (charset != null && length != 0) {
                final String log = buffer.clone().readString(charset);
                // The subclass chooses which Response is returned to the caller.
                return intercept(response, url, log);
            }
        }
        return response;
    }


    protected abstract String getConfigHeader();

    protected abstract Response intercept(final Response oldResponse, final String requestUrl, final String response) throws IOException;
}
