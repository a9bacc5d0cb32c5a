/*
 * Retrofit declarations of two GET calls on separate domains: one checks for an app update and one
 * fetches a configuration. Neither uses BaseResponse; the first returns an Observable of a
 * DataResponse and the second an Observable of a DataMapResponse.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.DataMapResponse;
import com.elmetra.saasapi.base.rx.DataResponse;
import com.elmetra.saasapi.bean.AlexaConfig;
import com.elmetra.saasapi.bean.ProductUpdateModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SmartTvApi {

    /**
     * Twelve string query parameters describe the device and client. The query names are used
     * exactly as written, including the lowercase categoryid, osver and ostype, and Retrofit
     * leaves out of the URL any value passed as null.
     */
    @GET("BluePortServlets/client/info/update")
    @Headers({"DOMAIN_NAME:SMART_TV"})
    Observable<DataResponse<ProductUpdateModel>> checkAppUpdate(@Query("productId") String productId,
                                                                @Query("channelId") String channelId,
                                                                @Query("brandId") String brandId,
                                                                @Query("categoryid") String categoryid,
                                                                @Query("deviceType") String deviceType,
                                                                @Query("mac") String mac,
                                                                @Query("clientPackageName") String clientPackageName,
                                                                @Query("versionNum") String versionNum,
                                                                @Query("osver") String osver,
                                                                @Query("ostype") String ostype,
                                                                @Query("area") String area,
                                                                @Query("lang") String lang);

    /**
     * The Java parameter productId is sent under the query name ppProductId, and the result
     * arrives in a DataMapResponse holding an AlexaConfig.
     */
    @GET("product_portals/vcsSrvPrd/retrievePrd.json")
    @Headers({"DOMAIN_NAME:PRODUCT"})
    Observable<DataMapResponse<AlexaConfig>> updateAlexaConfig(@Query("ppProductId") String productId,
                                                               @Query("salesBrandName") String salesBrandName);


}
