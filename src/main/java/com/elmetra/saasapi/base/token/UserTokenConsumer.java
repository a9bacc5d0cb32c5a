/*
 * Stores the user token from a response whose error code is 0, which also notifies the lifecycle;
 * other responses leave the stored token unchanged.
 */
package com.elmetra.saasapi.base.token;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.functions.Consumer;

public class UserTokenConsumer implements Consumer<BaseResponse<Token>> {
    @Override
    public void accept(BaseResponse<Token> baseResponse) {
        int errorCode = baseResponse.getErrorCode();
        if (errorCode == 0) {
            Token token = baseResponse.getData();
            TokenHolder.getInstance().setUserToken(token.getUserToken());
        }
    }
}
