/*
 * Stand-in for OkGo's callback base (com.lzy.okgo), which no registry here serves. convertResponse
 * runs on OkHttp's worker thread; every other method runs on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Turns the raw response into the body handed to onSuccess; a throw goes to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
