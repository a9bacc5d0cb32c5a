/*
 * An OkHttp interceptor that sends a request to a server chosen by a DOMAIN_NAME marker header.
 * The public *_HEADER constants are "DOMAIN_NAME:VALUE" strings for declaring that marker. The
 * SAAS base URL comes from BaseUrlControl. Every other value resolves through ConfigUtil using
 * buildType. Only the scheme, host and port of the request URL are replaced.
 */
package com.elmetra.saasapi.base.interceptor;

import com.elmetra.saasapi.base.BaseUrlControl;
import com.elmetra.saasapi.util.ConfigUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicUrlInterceptor implements Interceptor {
    private static final String DOMAIN_NAME = "DOMAIN_NAME";
    private static final String SAAS_VALUE = "SAAS";
    private static final String RECOMMEND_VALUE = "RECOMMEND";
    private static final String SMART_TV_VALUE = "SMART_TV";
    private static final String PRODUCT_VALUE = "PRODUCT";
    private static final String CHAT_VALUE = "CHAT";
    private static final String SKILL_VALUE = "SKILL";
    private static final String PLANNER_VALUE = "PLANNER";

    /**
     * Each constant is a header name and value joined by a colon, for example "DOMAIN_NAME:SAAS".
     */
    public static final String SAAS_HEADER = DOMAIN_NAME+ ":"+SAAS_VALUE;
    public static final String RECOMMEND_HEADER = DOMAIN_NAME+":"+RECOMMEND_VALUE;
    public static final String SMART_TV_HEADER = DOMAIN_NAME+":"+SMART_TV_VALUE;
    public static final String PRODUCT_HEADER = DOMAIN_NAME+":"+PRODUCT_VALUE;
    public static final String SKILL_HEADER = DOMAIN_NAME+":"+SKILL_VALUE;
    public static final String CHAT_HEADER = DOMAIN_NAME+":"+CHAT_VALUE;
    public static final String PLANNER_HEADER = DOMAIN_NAME+":"+PLANNER_VALUE;

    private final String buildType;
    private final BaseUrlControl baseUrlControl;

    public BasicUrlInterceptor(String buildType, BaseUrlControl baseUrlControl) {
        this.buildType = buildType;
        this.baseUrlControl = baseUrlControl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        // If several DOMAIN_NAME headers are present, only the first value is used.
        List<String> headerValues = request.headers(DOMAIN_NAME);

        // Requests without the marker pass through untouched.
        if(headerValues.size()==0){
            return chain.proceed(request);
        }

        // The removal applies only to newBuilder, which is used only on the non-null newUrl path
        // below.
        newBuilder.removeHeader(DOMAIN_NAME);
        HttpUrl oldUrl = request.url();
        // An unrecognised marker value leaves newUrl equal to oldUrl, so the rebuilt URL has the
        // same scheme, host and port.
        HttpUrl newUrl = oldUrl;
        String configUrl = headerValues.get(0);
        if (SAAS_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(baseUrlControl.getBaseUrl());
        } else if (RECOMMEND_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(ConfigUtil.getRecommendBaseUrl(buildType));
        } else if (SMART_TV_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(ConfigUtil.getSmartTvBaseUrl(buildType));
        } else if (PRODUCT_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(ConfigUtil.getProductBaseUrl(buildType));
        } else if (SKILL_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(ConfigUtil.getSkillBaseUrl(buildType));
        } else if(CHAT_VALUE.equals(configUrl)){
            newUrl = HttpUrl.parse(ConfigUtil.getChatBaseUrl(buildType));
        } else if (PLANNER_VALUE.equals(configUrl)) {
            newUrl = HttpUrl.parse(ConfigUtil.getPlannerUrl(buildType));
        }
        // HttpUrl.parse returns null for a string it cannot parse as a URL; in that case the
        // original request object is sent.
        if (newUrl != null) {
            HttpUrl updatedUrl = oldUrl.newBuilder()
                    .scheme(newUrl.scheme())
                    .host(newUrl.host())
                    .port(newUrl.port())
                    .build();
            Request.Builder builder = newBuilder.url(updatedUrl);
            return chain.proceed(builder.build());
        }
        return chain.proceed(request);
    }
}
