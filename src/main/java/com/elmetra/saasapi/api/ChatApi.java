/*
 * Retrofit declarations of two GET calls tagged DOMAIN_NAME:CHAT: one opens a chat and one sends
 * text to it. Each returns an Observable of a BaseResponse.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.ChatStart;
import com.elmetra.saasapi.bean.ChatTalk;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ChatApi {

    /**
     * Takes deviceId, language and resume as query strings; resume is passed as a String, not a
     * boolean.
     */
    @GET("api/chat/start")
    @Headers({ "DOMAIN_NAME:CHAT" ,"error_body:error_body_value"})
    Observable<BaseResponse<ChatStart>> chatStart(@Query("deviceId") String deviceId,
                                                  @Query("language") String language,
                                                  @Query("resume") String resume);

    /**
     * The text travels in the query string, which Retrofit URL-encodes.
     */
    @GET("api/chat/talk")
    @Headers({ "DOMAIN_NAME:CHAT" ,"error_body:error_body_value"})
    Observable<BaseResponse<ChatTalk>> chatTalk(@Query("chatId") String chatId,
                                                       @Query("text") String text,
                                                       @Query("language") String language);

}
