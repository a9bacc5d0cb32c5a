/*
 * Declares the Retrofit account endpoints. Device login and token refresh return a Token, while
 * behavior recording, batch behavior sync and terminal feedback return a String payload inside
 * BaseResponse. Every method is form-encoded, so values go in the request body. Login and refresh
 * also carry the user_auth header; the others send only DOMAIN_NAME.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Token;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {
    /**
     * Login posts the device identity fields together with email, pwd and appId. A null email or
     * pwd is left out of the form rather than sent empty.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_auth:user_auth_value"})
    @FormUrlEncoded
    @POST("user/device/login")
    Observable<BaseResponse<Token>> getUserToken(
            @Field("productId") String productId,
            @Field("brandId") String brandId,
            @Field("deviceSetId") String deviceSetId,
            @Field("mac") String mac,
            @Field("deviceType") String deviceType,
            @Field("deviceName") String deviceName,
            @Field("email") String email,
            @Field("pwd") String pwd,
            @Field("appId") String appId
    );

    /**
     * Refresh uses PUT with a leading-slash path, so it resolves from the host root, and it sends
     * only the current userToken to obtain a new Token.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_auth:user_auth_value"})
    @FormUrlEncoded
    @PUT("/user/device/token/refresh")
    Observable<BaseResponse<Token>> refreshUserToken(
            @Field("userToken") String userToken
    );

    /**
     * traceInfo is sent as an HTTP header, not a form field, and Retrofit skips it when null. time
     * is sent as a plain long and isElmetraData as "true" or "false".
     */
    @FormUrlEncoded
    @Headers({"DOMAIN_NAME:SAAS"})
    @POST("user/device/behavior")
    Observable<BaseResponse<String>> recordBehavior(
            @Field("token") String token,
            @Field("userToken") String userToken,
            @Field("action") String action,
            @Field("resourceType") String resourceType,
            @Field("dataValue") String dataValue,
            @Field("time") long time,
            @Field("isElmetraData") boolean isElmetraData,
            @Header("traceInfo") String traceInfo,
            @Field("dataDesc") String dataDesc
    );

    /**
     * Batch counterpart of recordBehavior: dataList carries all the records as one string field,
     * so the caller must serialize them beforehand.
     */
    @FormUrlEncoded
    @Headers({"DOMAIN_NAME:SAAS"})
    @POST("user/device/behavior/sync")
    Observable<BaseResponse<String>> recordBehaviorSync(
            @Field("token") String token,
            @Field("userToken") String userToken,
            @Field("dataList") String dataList
    );

    /**
     * clientType, feedbackType and feedbackModule are ints sent as decimal text. feedbackFiles,
     * the device info and the error log are each one string field, so the caller must join any
     * list first.
     */
    @FormUrlEncoded
    @Headers({"DOMAIN_NAME:SAAS"})
    @POST("user/device/terminal/feedback")
    Observable<BaseResponse<String>> feedback(
            @Field("productId") String productId,
            @Field("clientType") int clientType,
            @Field("clientId") String clientId,
            @Field("contactName") String contactName,
            @Field("contactEmail") String contactEmail,
            @Field("feedbackType") int feedbackType,
            @Field("feedbackModule") int feedbackModule,
            @Field("feedbackContent") String feedbackContent,
            @Field("feedbackFiles") String feedbackFiles,
            @Field("feedbackDeviceInfo") String feedbackDeviceInfo,
            @Field("feedbackErrorLog") String feedbackErrorLog
    );
}
