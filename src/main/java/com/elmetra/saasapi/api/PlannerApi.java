/*
 * Retrofit declaration of one POST that asks a question and returns a DirectResult in a
 * BaseResponse.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.DirectResult;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlannerApi {

    /**
     * Although this is a POST, it has no body: user id, token and question all go in the query
     * string.
     */
    @POST("api/ask")
    @Headers({ "DOMAIN_NAME:PLANNER" ,"error_body:error_body_value"})
    Observable<BaseResponse<DirectResult>> directSkill(@Query("userId") String userId,
                                                       @Query("userToken") String userToken,
                                                       @Query("question") String question);

}
