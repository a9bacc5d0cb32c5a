/*
 * Observer for requests whose result carries no data, reporting through IOnResult with null data
 * and an empty timestamp. onComplete reports success, and so does any onNext, while onError maps
 * the exception class to an ErrorType as the other observers do. Both terminal paths release the
 * Disposable kept from onSubscribe, and onFail is a no-op unless overridden.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

/**
 * 基类-数据请求响应观察者
 * <p>
 * 作用：用于为接收无数据请求结果的对象
 */

public abstract class VoidObserver implements Observer<Void>, IOnResult<Void> {

    /**
     * Null until onSubscribe; dispose() skips it in that case.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Void data) {
        // A Void value can only be null, so onSuccess always receives null here.
        onSuccess(data, "");
    }

    @Override
    public void onError(Throwable e) {
        ErrorType errorType = ErrorType.UNKNOWN;
        String message = e.getMessage();
        // HttpException extends RuntimeException, so this test has to come before the
        // RuntimeException branch.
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
            // Keeps the type the exception was created with, e.g. DATA_NULL_ERROR raised by
            // SimpleFunction.
            errorType = errorException.getErrorType();
        }

        onFail(errorType, message);
        dispose();
    }

    @Override
    public void onComplete() {
        // Normal completion reports success with no data, then releases the subscription.
        onSuccess(null, "");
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
