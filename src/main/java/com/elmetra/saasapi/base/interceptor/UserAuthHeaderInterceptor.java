/*
 * Adds an Authorization header of the form accessKey:signature:time. The signature is signHmacSHA1
 * with the secret key, applied to the URL's path and query joined with the time from TokenHolder.
 * getConfigHeader supplies the marker string for the BaseConfigHeaderInterceptor base class.
 */
package com.elmetra.saasapi.base.interceptor;

import com.elmetra.play.network.HmacDigestUtil;
import com.elmetra.saasapi.base.interceptor.base.BaseConfigHeaderInterceptor;
import com.elmetra.saasapi.base.token.TokenHolder;

import java.util.HashMap;

import okhttp3.Request;

public class UserAuthHeaderInterceptor extends BaseConfigHeaderInterceptor {
    public static final String USER_AUTH_HEADER = "user_auth"+":"+"user_auth_value";

    private final String accessKey;
    private final String accessSecretKey;

    public UserAuthHeaderInterceptor(String accessKey, String accessSecretKey) {
        this.accessKey = accessKey;
        this.accessSecretKey = accessSecretKey;
    }


    @Override
    public HashMap<String, String> getHeaders(Request request) {
        HashMap<String, String> headers = new HashMap<>();
        // The time is read once, so the signed text and the header carry the same value.
        String timeStr = String.valueOf(TokenHolder.getInstance().getTime());
        String pathSegment = getPathSegment(request);
        String xAuthPlainText = pathSegment + timeStr;
        // trim() removes surrounding whitespace from the signature before it is placed in the
        // header.
        String signature = HmacDigestUtil.signHmacSHA1(accessSecretKey, xAuthPlainText).trim();
        StringBuilder sb = new StringBuilder();
        sb.append(accessKey).append(":").append(signature).append(":").append(timeStr);
        headers.put("Authorization", sb.toString());
        return headers;
    }

    private String getPathSegment(Request request) {
        String pathSegment;
        String[] segments;
        String urlString = request.url().toString();
        segments = urlString.split("/");
        if (segments.length > 2) {
            // String.replace removes every occurrence of that prefix, not just the first.
            pathSegment = urlString.replace(segments[0] + "/" + segments[1] + "/" + segments[2], "");
        } else {
            pathSegment = urlString;
        }
        return pathSegment;
    }

    @Override
    public String getConfigHeader() {
        return USER_AUTH_HEADER;
    }
}
