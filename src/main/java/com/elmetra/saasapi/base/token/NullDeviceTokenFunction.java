/*
 * Ignores its input and emits a Token holding only the stored token, with a null user token; a
 * null or empty token yields NullTokenException instead.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class NullDeviceTokenFunction implements Function<Integer, ObservableSource<Token>> {
    @Override
    public ObservableSource<Token> apply(Integer i) throws Exception {
        String token = TokenHolder.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            return Observable.just(new Token(token, null));
        } else {
            return Observable.error(new NullTokenException());
        }
    }

}
