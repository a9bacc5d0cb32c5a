/*
 * Retrofit declarations of two GET calls on the SAAS domain that fetch a VoiceConfig and a
 * VoiceKey.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.VoiceConfig;
import com.elmetra.saasapi.bean.VoiceKey;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface PpApi {

    /**
     * Both methods share the same token and salesBrandName queries and the same three fixed header
     * pairs. Only the path and the response type differ.
     */
    @GET("pp/api/device/v1/vcsSrvPrd/voiceServiceConfig")
    @Headers({"DOMAIN_NAME:SAAS","user_token:user_token_value","data_map:data_map_value"})
    Observable<BaseResponse<VoiceConfig>> getVoiceConfig(@Query("token") String token,
                                                    @Query("salesBrandName") String salesBrandName);

    @GET("pp/api/device/v1/vcsSrvPrd/voiceServiceRegionKeyConfig")
    @Headers({"DOMAIN_NAME:SAAS","user_token:user_token_value","data_map:data_map_value"})
    Observable<BaseResponse<VoiceKey>> getVoiceKey(@Query("token") String token,
                                                        @Query("salesBrandName") String salesBrandName);
}
