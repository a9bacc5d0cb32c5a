/*
 * Ignores its input and emits a Token pairing the stored token with the user token, checked in
 * that order. A missing or empty token fails with NullTokenException before the user token is
 * read, and a missing or empty user token fails with NullUserTokenException.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class NullTokenFunction<T> implements Function<T, ObservableSource<Token>> {

    @Override
    public ObservableSource<Token> apply(T o) throws Exception {
        String token = TokenHolder.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            String userToken = TokenHolder.getInstance().getUserToken();
            if (userToken != null && !userToken.isEmpty()) {
                return Observable.just(new Token(token, userToken));
            } else {
                return Observable.error(new NullUserTokenException());
            }
        } else {
            return Observable.error(new NullTokenException());
        }
    }

}
