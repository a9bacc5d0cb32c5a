/*
 * Older observer for streams of DataResponse that turns each response into IOnResult callbacks. A
 * non-zero error field, null data or an empty list goes to onFail. Otherwise onSuccess receives
 * the data with an empty timestamp, since this response type supplies none. onError maps the
 * exception class to an ErrorType, as BaseObserver does, but without logging or printing the stack
 * trace. Error and completion both release the subscription saved in onSubscribe. onFail is a
 * no-op unless a subclass overrides it.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.error.ErrorTypeConverter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.List;

import retrofit2.HttpException;

/**
 * 基类-数据请求响应观察者
 * <p>
 * 作用：用于为接收数据请求结果的对象
 */
@Deprecated
public abstract class DataObserver<T> implements Observer<DataResponse<T>>, IOnResult<T> {

    /**
     * Set in onSubscribe and used only by dispose(); null before subscription.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(DataResponse<T> response) {
        if (response.getError() != 0) {
            // Unlike BaseObserver, the message carries only the code, e.g. "error: 401", with no
            // server text.
            onFail(ErrorTypeConverter.convertErrorCode(response.getError()), "error: " + response.getError());
        } else {
            T data = response.getData();
            if (data == null) {
                onFail(ErrorType.DATA_NULL_ERROR, "data is null");
            } else if (data instanceof List && ((List<?>) data).isEmpty()) {
                onFail(ErrorType.DATA_LIST_NULL_ERROR, "data is empty");
            } else {
                // The timestamp argument is always the empty string here.
                onSuccess(data, "");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorType errorType = ErrorType.UNKNOWN;
        String message = e.getMessage();
        // HttpException is tested first because it is also a RuntimeException and would otherwise
        // be reported as RUNTIME_ERROR.
        if (e instanceof HttpException) {
            // HttpException
            errorType = ErrorType.HTTP_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            // SocketTimeoutException
            errorType = ErrorType.SOCKET_TIME_OUT;
        } else if (e instanceof RuntimeException) {
            // RuntimeException
            errorType = ErrorType.RUNTIME_ERROR;
        } else if (e instanceof UnknownHostException) {
            // UnknownHostException
            errorType = ErrorType.UNKNOWN_HOST_ERROR;
        } else if (e instanceof UnknownServiceException) {
            // UnknownServiceException
            errorType = ErrorType.UNKNOWN_SERVICE_ERROR;
        } else if (e instanceof ErrorException) {
            // ErrorException
            ErrorException errorException = (ErrorException) e;
            errorType = errorException.getErrorType();
        }

        onFail(errorType, message);
        // Releases the upstream after the failure is reported.
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onFail(ErrorType errorType, String message) {

    }
}
