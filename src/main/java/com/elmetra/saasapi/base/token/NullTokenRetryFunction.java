/*
 * Shaped as a retry handler: each error is mapped to a recovery observable whose emission asks for
 * a resubscription. A NullTokenException triggers a shared token fetch through TokenLoader and
 * stores the token, timestamp and service list. A NullUserTokenException triggers a user-token
 * fetch when one was supplied. Every other error, or a user-token error with no fetch, is
 * re-emitted and ends the retries.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorTypeConverter;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class NullTokenRetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final Observable<BaseResponse<Token>> tokenObservable;
    private final Observable<BaseResponse<Token>> userTokenObservable;

    public NullTokenRetryFunction(Observable<BaseResponse<Token>> tokenObservable, Observable<BaseResponse<Token>> userTokenObservable) {
        this.tokenObservable = tokenObservable;
        this.userTokenObservable = userTokenObservable;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
            if (throwable instanceof NullTokenException) {
                // getTokenLocked lets concurrent failures share one in-flight request instead of
                // each starting its own.
                return TokenLoader.getInstance().getTokenLocked(tokenObservable).flatMap(baseResponse -> {
                    int errorCode = baseResponse.getErrorCode();
                    // A nonzero error code becomes an ErrorException, which ends the retries
                    // rather than resubscribing.
                    if (errorCode != 0) {
                        return Observable.error(new ErrorException(ErrorTypeConverter.convertErrorCode(errorCode), "error: " + baseResponse.getErrorCode() + ", " + baseResponse.getErrorMsg()));
                    }
                    Token token = baseResponse.getData();
                    // A success with null data still emits 1, so the source is retried with
                    // nothing stored.
                    if (token != null) {
                        TokenHolder.getInstance().setToken(token.getToken());
                        TokenHolder.getInstance().setTimeStamp(baseResponse.getTimestamp());
                        TokenHolder.getInstance().setServiceList(token.getServiceList());
                    }
                    return Observable.just(1);
                });
            } else if (throwable instanceof NullUserTokenException){
                if (userTokenObservable != null) {
                    return userTokenObservable.flatMap((Function<BaseResponse<Token>, ObservableSource<?>>) baseResponse -> {
                        int errorCode = baseResponse.getErrorCode();
                        if (errorCode != 0) {
                            return Observable.error(new ErrorException(ErrorTypeConverter.convertErrorCode(errorCode), "error: " + baseResponse.getErrorCode() + ", " + baseResponse.getErrorMsg()));
                        }
                        Token token = baseResponse.getData();
                        if (token != null) {
                            TokenHolder.getInstance().setUserToken(token.getUserToken());
                        }
                        return Observable.just(1);
                    }).onErrorReturn(throwable1 -> {
                        TokenHolder.getInstance().setUserToken(TokenHolder.USER_TOKEN_IS_NULL);
                        return 1;
                    });
                }
            }

            return Observable.error(throwable);
        });
    }

}
