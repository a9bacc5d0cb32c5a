/*
 * Adds a userToken header from TokenHolder when a token is set. getConfigHeader supplies the
 * user_token marker string for the BaseConfigHeaderInterceptor base class.
 */
package com.elmetra.saasapi.base.interceptor;

import com.elmetra.saasapi.base.interceptor.base.BaseConfigHeaderInterceptor;
import com.elmetra.saasapi.base.token.TokenHolder;

import java.util.HashMap;

import okhttp3.Request;

public class UserTokenHeaderInterceptor extends BaseConfigHeaderInterceptor {

    public static final String USER_TOKEN_HEADER = "user_token"+":"+"user_token_value";

    @Override
    public HashMap<String, String> getHeaders(Request request) {
        HashMap<String, String> headers = new HashMap<>();
        // USER_TOKEN_IS_NULL is the sentinel for "no token". In that case the map stays empty and
        // no header is added. The holder is read twice, once to check and once to put.
        if(!TokenHolder.USER_TOKEN_IS_NULL.equals(TokenHolder.getInstance().getUserToken())){
            headers.put("userToken", TokenHolder.getInstance().getUserToken());
        }
        return headers;
    }


    @Override
    public String getConfigHeader() {
        return USER_TOKEN_HEADER;
    }
}
