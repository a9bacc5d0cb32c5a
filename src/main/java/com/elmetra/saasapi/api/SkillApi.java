/*
 * Retrofit declarations for skill calls: listing, detail, enabling and disabling, subscribing,
 * voice settings and a script request. Most pass a token and a userToken as query strings, carry
 * DOMAIN_NAME:SKILL and user_token header pairs, and return an RxJava Observable of a
 * BaseResponse. The script call differs on all three points.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.Skill;
import com.elmetra.saasapi.bean.SkillDetail;
import com.elmetra.saasapi.bean.SkillScript;
import com.elmetra.saasapi.bean.VoiceSetting;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SkillApi {


    /**
     * Paged list; startIndex and size pass straight through as integer query values.
     */
    @GET("api/skill/api/device/v1/skill/list")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<List<Skill>>> getSkillList(@Query("token") String token,
                                                       @Query("userToken") String userToken,
                                                       @Query("startIndex") int startIndex,
                                                       @Query("size") int size);

    /**
     * Overloads the call below on the same path; this form sends no paging parameters.
     */
    @GET("api/skill/api/device/v1/skill/my")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<List<Skill>>> getMySkillList(@Query("token") String token,
                                                         @Query("userToken") String userToken);

    /**
     * Paged form of the call above. The Java parameter page is sent under the query name
     * startIndex, not page.
     */
    @GET("api/skill/api/device/v1/skill/my")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<List<Skill>>> getMySkillList(@Query("token") String token,
                                                         @Query("userToken") String userToken,
                                                         @Query("startIndex") int page,
                                                         @Query("size") int size);

    /**
     * Fetches a single skill by skillId and returns it as a SkillDetail.
     */
    @GET("api/skill/api/device/v1/skill/detail")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<SkillDetail>> getSkillDetail(@Query("token") String token,
                                                        @Query("userToken") String userToken,
                                                        @Query("skillId") String skillId);


    @FormUrlEncoded
    @POST
    Observable<SkillScript> getSkillScript(@Url String url,
                                    @Field("requestId") String requestId,
                                    @Field("input") String input);

    /**
     * This and the state changes below are plain GET requests with skillId in the query, each
     * returning a String inside a BaseResponse.
     */
    @GET("api/skill/api/device/v1/skill/disable")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<String>> disableSkill(@Query("token") String token,
                                                          @Query("userToken") String userToken,
                                                          @Query("skillId") String skillId);

    @GET("api/skill/api/device/v1/skill/enable")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<String>> enableSkill(@Query("token") String token,
                                                  @Query("userToken") String userToken,
                                                  @Query("skillId") String skillId);


    /**
     * Adds a subscription; the remove call below takes the same three query values.
     */
    @GET("api/skill/api/device/v1/skill/subscribe/add")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<String>> subscribeSkill(@Query("token") String token,
                                                   @Query("userToken") String userToken,
                                                   @Query("skillId") String skillId);


    @GET("api/skill/api/device/v1/skill/subscribe/remove")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<String>> unsubscribeSkill(@Query("token") String token,
                                                   @Query("userToken") String userToken,
                                                   @Query("skillId") String skillId);

    /**
     * Reads the VoiceSetting for the given token pair.
     */
    @GET("api/skill/api/device/v1/voicesetting/get")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<VoiceSetting>> getVoiceSetting(@Query("token") String token,
                                                           @Query("userToken") String userToken);

    /**
     * The only call here with a caller-built RequestBody. Its media type comes from that body, and
     * the tokens still go in the query string.
     */
    @POST("api/skill/api/device/v1/voicesetting/save")
    @Headers({"DOMAIN_NAME:SKILL","user_token:user_token_value"})
    Observable<BaseResponse<String>> saveVoiceSetting(@Query("token") String token,
                                                   @Query("userToken") String userToken,
                                                   @Body RequestBody body);

}
