package com.elmetra.play.network;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo callback for plain JSON bodies: the body is parsed with Gson into the type argument of the
 * anonymous subclass, e.g. new NetCallback&lt;PolicyResponse&gt;(){...}.
 * @param <T>
 */
public abstract class NetCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        try {
            return new Gson().fromJson(response.body().string(), type);
        } finally {
            response.close();
        }
    }
}
