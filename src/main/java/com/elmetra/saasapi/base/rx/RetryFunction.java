/*
 * RxJava retryWhen handler that resubscribes after network-type failures, with a growing delay.
 * Each HttpException, SocketTimeoutException, UnknownHostException or UnknownServiceException
 * first calls TokenLoader's unlockToken. It then schedules a retry until maxRetryCount is used up.
 * Any other error, or one past the limit, is re-emitted and ends the stream with that error.
 */
package com.elmetra.saasapi.base.rx;

import com.elmetra.saasapi.base.token.TokenLoader;
import com.elmetra.saasapi.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * 重试拦截器
 * <p>
 * 当抛出如下异常时，拦截器会自动重试请求
 * 1.HttpException
 * 2.SocketTimeoutException
 * 3.UnknownHostException
 * 4.UnknownServiceException
 */

public class RetryFunction implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Lives in the instance and is never reset, so streams or resubscriptions sharing one instance
     * share one retry budget.
     */
    private int currentRetryCount = 0;
    private int maxRetryCount = 3; // 如果需要重试，则此数值为最大重试次数
    private int retryWaitTime = 0;

    public RetryFunction() {

    }

    /**
     * A value of 0 or less means matching errors fail at once, with no retry.
     */
    public RetryFunction(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap((Function<Throwable, Observable<Integer>>) throwable -> {
            if (throwable instanceof HttpException  //HttpException
                    || throwable instanceof SocketTimeoutException //SocketTimeoutException
                    || throwable instanceof UnknownHostException // UnknownHostException
                    || throwable instanceof UnknownServiceException) {  //UnknownServiceException
                // 下面分别为网络错误，服务器超时，主机找不到，未知服务几种请求错误。都可在此尝试处理无效token
                TokenLoader.getInstance().unlockToken();
                if (currentRetryCount < maxRetryCount) {
                    // The delay grows by 6 s per attempt: 3000 ms, then 9000 ms, then 15000 ms for
                    // the first three retries.
                    retryWaitTime = 3000 + currentRetryCount * 3000 * 2;
                    currentRetryCount++;
                    LogUtil.d("RetryFunction...  currentRetryCount: " + currentRetryCount + ", throwable: " + throwable.getMessage());
                    // Emitting any item triggers resubscription once the delay ends; the value 1
                    // itself is not used.
                    return Observable.just(1).delay(retryWaitTime, TimeUnit.MILLISECONDS);
                } else {
                    // The limit is reached, so the last error goes downstream to the observer's
                    // onError.
                    return Observable.error(throwable);
                }
            } else {
                return Observable.error(throwable);
            }
        });
    }
}
