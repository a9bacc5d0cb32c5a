/*
 * Base OkGo callback for SaaS calls. onStart shows a progress dialog when the config asks for one
 * and the context is MarkAble, and onFinish dismisses that dialog. convertResponse picks the Gson
 * target type from the subclass's generic argument, which must be a parameterized SassResponse.
 */
package com.elmetra.play.network;

import android.util.JsonReader;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.play.modal.response.SassResponse;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ProcessDialogFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * sassCallback, parses responses of the form {errorCode:0,errorMsg,data:{...}}
 * @param <T>
 */
public abstract class SassCallback<T> extends AbsCallback<T> {
    /**
     * Held per instance. onFinish dismisses the dialog that this request opened.
     */
    private ProcessDialogFragment progress;
    /**
     * Stays null with the no-argument constructor, so no dialog is shown.
     */
    private RequestConfig requestConfig;

    public SassCallback(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    public SassCallback() {
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (requestConfig != null && requestConfig.isShowProgress && requestConfig.context instanceof MarkAble) {
            progress = DialogManager.showSimpleProgress((MarkAble) requestConfig.context);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // progress is null when onStart showed no dialog.
        if (progress != null) {
            progress.dismiss();
        }
    }

    //try to resolve it
    @Override
    public T convertResponse(Response response) throws Throwable {
        // This works only for a direct anonymous subclass such as new
        // SassCallback<SassResponse<TemporaryBean>>(config) {}. Here the type argument resolves to
        // SassResponse<TemporaryBean>.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        // A raw type argument such as SassResponse with no parameter is rejected, because Gson
        // would have no element type for data.
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");

        JsonReader parser = new JsonReader(response.body().charStream());

            Type rawType = ((ParameterizedType) type).getRawType();
        // The raw type must be exactly SassResponse. Any other wrapper closes the response and
        // throws.
        if (rawType == SassResponse.class) {
            SassResponse<?> act = new Gson().fromJson(response.body().string(), type);
            response.close();
            return (T) act;
        } else {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
    }
}
