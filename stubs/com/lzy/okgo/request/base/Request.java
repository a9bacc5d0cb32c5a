/*
 * Stand-in for OkGo's request builder base (com.lzy.okgo), which no registry here serves: collects
 * url, parameters, headers and tag, sends the call on OkHttp 4 and hands the outcome to an
 * AbsCallback on the main thread (onStart, then onSuccess or onError, then onFinish).
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The OkHttp request for this builder's method, url, parameters and headers. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliverError(delivery, callback, e, null);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call goes straight to onError here. OkGo itself retries a failed
                // request, three times by default, before it reports the error.
                deliverError(delivery, callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every non-2xx code counts as an error in this stub. OkGo reports only 404 and
                // codes of 500 and up as network errors, and passes other codes on to
                // convertResponse.
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(delivery, callback,
                            new IOException("HTTP " + response.code() + " " + response.message()), response);
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliverError(delivery, callback, t, response);
                    return;
                }
                delivery.post(() -> {
                    callback.onSuccess(com.lzy.okgo.model.Response.success(body, response));
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(Handler delivery, AbsCallback<T> callback, Throwable t, okhttp3.Response raw) {
        delivery.post(() -> {
            callback.onError(com.lzy.okgo.model.Response.<T>error(t, raw));
            callback.onFinish();
        });
    }
}
