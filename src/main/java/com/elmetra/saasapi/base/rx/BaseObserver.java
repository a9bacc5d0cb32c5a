/*
 * RxJava observer that turns a stream of BaseResponse into IOnResult callbacks. onNext reports a
 * non-zero error code, null data or an empty list through onFail. Otherwise it calls onSuccess
 * with the data and the response timestamp as a string. onError prints the stack trace, maps the
 * exception class to an ErrorType, logs it and calls onFail. The Disposable saved in onSubscribe
 * is released after an error or completion. onFail does nothing by default, so subclasses override
 * it to see failures.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.error.ErrorTypeConverter;
import com.elmetra.saasapi.util.LogUtil;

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

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>>, IOnResult<T> {

    /**
     * Null until onSubscribe runs; kept only so dispose() can cancel the subscription.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Code 0 means success. Any other code is mapped to an ErrorType, and the message joins
        // code and server text, e.g. 401 with "expired" gives "error: 401, expired".
        if (response.getErrorCode() != 0) {
            onFail(ErrorTypeConverter.convertErrorCode(response.getErrorCode()), "error: " + response.getErrorCode() + ", " + response.getErrorMsg());
        } else {
            T data = response.getData();
            if (data == null) {
                onFail(ErrorType.DATA_NULL_ERROR, "data is null");
            } else if (data instanceof List && ((List<?>) data).isEmpty()) {
                onFail(ErrorType.DATA_LIST_NULL_ERROR, "data is empty");
            } else {
                onSuccess(data, response.getTimestamp() + "");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ErrorType errorType = ErrorType.UNKNOWN;
        String message = e.getMessage();
        // retrofit2's HttpException is itself a RuntimeException, so it has to be tested before
        // the RuntimeException branch. Any exception falling through every test stays UNKNOWN.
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

        LogUtil.d("onError...  errorType: " + errorType + ", message=" + message);
        onFail(errorType, message);
        // Called after onFail. The isDisposed check in dispose() makes a repeated release
        // harmless.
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
