/*
 * Retrofit declaration of the device sign-in request, which returns a Token wrapped in
 * BaseResponse as an RxJava Observable.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * Sent as a form-encoded POST with two fixed header pairs added. The Java parameter
     * versionName fills the osVersion form field. All eleven fields are strings, and Retrofit
     * leaves out any passed as null.
     */
    @FormUrlEncoded
    @Headers({"DOMAIN_NAME:SAAS","BASE_PARAM_KEY:BASE_PARAM_VALUE"})
    @POST("auth-api/api/v1/auth/deviceSign")
    Observable<BaseResponse<Token>> getToken(
            @Field("productId") String productId,
            @Field("brandId") String brandId,
            @Field("deviceSetId") String deviceSetId,
            @Field("mac") String mac,
            @Field("deviceType") String deviceType,
            @Field("functionType") String functionType,
            @Field("ifGetTvDetail") String ifGetTvDetail,
            @Field("iconResolution") String iconResolution,
            @Field("terminalType") String terminalType,
            @Field("sn") String sn,
            @Field("osVersion") String versionName);

}
