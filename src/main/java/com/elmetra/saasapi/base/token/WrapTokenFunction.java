/*
 * Builds a response source for a request from a supplied token.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.ObservableSource;

public interface WrapTokenFunction<T> {

    ObservableSource<BaseResponse<T>> wrap(Token token);

}
