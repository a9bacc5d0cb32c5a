/*
 * Maps each response to an observable. When the error code marks the token or the user token
 * invalid, the matching stored token is cleared and the request is redone by flat-mapping a
 * freshly obtained token through the wrapper. Any other response passes through unchanged.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class InvalidTokenFunction<T> implements Function<BaseResponse<T>, ObservableSource<BaseResponse<T>>> {

    private final Observable<Token> tokenObservable;

    private final WrapTokenObservable<T> wrapTokenObservable;

    public InvalidTokenFunction(Observable<Token> tokenObservable, WrapTokenObservable<T> wrapTokenObservable) {
        this.tokenObservable = tokenObservable;
        this.wrapTokenObservable = wrapTokenObservable;
    }

    @Override
    public ObservableSource<BaseResponse<T>> apply(BaseResponse<T> tBaseResponse) {
        if (tBaseResponse.getErrorCode() == ErrorType.TOKEN_IS_INVALID.getValue()) {
            TokenHolder.getInstance().clearToken();
            return tokenObservable.flatMap(wrapTokenObservable::wrap);
        } else if (tBaseResponse.getErrorCode() == ErrorType.USER_TOKEN_IS_INVALID.getValue()) {
            // The lifecycle callback runs before the clear, so it receives the user token that was
            // rejected rather than null.
            TokenHolder.getInstance().onUserTokenInValid();
            TokenHolder.getInstance().clearUserToken();
            return tokenObservable.flatMap(wrapTokenObservable::wrap);
        } else {
            return Observable.just(tBaseResponse);
        }
    }

}
