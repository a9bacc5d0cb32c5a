/*
 * Builds the request observable from a token; InvalidTokenFunction uses it to replay requests.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;

public interface WrapTokenObservable<T> {

    Observable<BaseResponse<T>> wrap(Token token);

}
