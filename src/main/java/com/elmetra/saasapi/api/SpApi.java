/*
 * Declares the Retrofit endpoints a device client uses against the SaaS content service: columns
 * and their contents, resource details, app upgrade and silent-install lists, app and video
 * recommendations, video statistics, search, client upgrade and notifications. Each method returns
 * an RxJava Observable of BaseResponse wrapping the typed payload, so callers receive the result
 * by subscribing. Every call passes the product token as a token parameter, and every call carries
 * a DOMAIN_NAME header. The hot-word and notification calls leave out the user_token header that
 * all the others send. Primitive parameters are always sent, while a null String query or field is
 * dropped from the request by Retrofit.
 */
package com.elmetra.saasapi.api;

import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.AppCategoryDetail;
import com.elmetra.saasapi.bean.AppDetail;
import com.elmetra.saasapi.bean.AppSilent;
import com.elmetra.saasapi.bean.AppUpgradeList;
import com.elmetra.saasapi.bean.Column;
import com.elmetra.saasapi.bean.ColumnContent;
import com.elmetra.saasapi.bean.NotificationBean;
import com.elmetra.saasapi.bean.Recommend;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.bean.VideoCategoryDetail;
import com.elmetra.saasapi.bean.VideoDetail;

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

/**
 * Several methods share one path and differ only in their query parameters and the response type
 * the converter is asked to build, so a caller must pick the method whose type matches the
 * resourceType it sends. The overloads of getRecommendApp and getRecommendVideo are separate
 * endpoints to Retrofit, and any parameter absent from the chosen overload is not sent at all.
 */
public interface SpApi {
    /**
     * @param token 上用户获取
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column")
    Observable<BaseResponse<List<Column>>> getColumn(
            @Query("token") String token
    );

    /**
     * @param columnIds: 栏目id,逗号分开（可以多个）
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column/content")
    Observable<BaseResponse<List<ColumnContent>>> getColumnContent(
            @Query("token") String token,
            @Query("columnIds") String columnIds
    );

    /**
     * Shares the resourceDetail path with getVideoDetail, getAppDetail and getAppCategoryDetail,
     * and is the only one of them that adds startIndex and size. Both are sent as decimal text, so
     * passing 20 and 10 puts startIndex=20&size=10 in the query string.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column/resourceDetail")
    Observable<BaseResponse<VideoCategoryDetail>> getVideoCategoryDetail(
            @Query("token") String token,
            @Query("resourceType") int resourceType,
            @Query("value") String value,
            @Query("startIndex") int startIndex,
            @Query("size") int size
    );

    /**
     * Same path as the paging call but without startIndex or size, and the body is read as a
     * single VideoDetail. Which shape the server returns is set by resourceType and value, not by
     * the choice of method.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column/resourceDetail")
    Observable<BaseResponse<VideoDetail>> getVideoDetail(
            @Query("token") String token,
            @Query("resourceType") int resourceType,
            @Query("value") String value
    );

    /**
     * 获取appupgrade 列表
     * token	产品token
     * isAllApps	boolean	是否查询全部的列表
     * appList	string		手表字典表app列表，app1_app2
     * <p>
     * 返回app upgrade信息
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/app/upgrade/android/list")
    Observable<BaseResponse<List<AppUpgradeList>>> getAppUpgradeList(
            @Query("token") String token,
            @Query("appList") String appList,
            @Query("isAllApps") boolean isAllApps
    );

    /**
     * 获取静默安装列表
     *
     * @param token           产品token
     * @param appReleaseCheck 应用商店检验
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/app/silent")
    Observable<BaseResponse<List<AppSilent>>> getAppSilent(
            @Query("token") String token,
            @Query("appReleaseCheck") boolean appReleaseCheck);

    /**
     * 查询apk详情
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/app/getByPkg")
    Observable<BaseResponse<AppDetail>> getAppDetailByPkg(
            @Query("token") String token,
            @Query("pkg") String pkg
    );

    /**
     * 查询apk详情
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column/resourceDetail")
    Observable<BaseResponse<AppDetail>> getAppDetail(
            @Query("token") String token,
            @Query("resourceType") int resourceType,
            @Query("value") String value
    );

    /**
     * 查询app分类详情
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/column/resourceDetail")
    Observable<BaseResponse<AppCategoryDetail>> getAppCategoryDetail(
            @Query("token") String token,
            @Query("resourceType") int resourceType,
            @Query("value") String value,
            @Query("needPoster") boolean needPoster
    );

    /**
     * @param size       数量
     * @param needPoster 返回的vs是否需要轮播图
     * @param vsId       video set id,视频集合的id
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/app/recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommendApp(
            @Query("token") String token,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster,
            @Query("vsId") String vsId,
            @Query("iconResolution") String iconResolution
    );

    /**
     * @param size       数量
     * @param needPoster 返回的vs是否需要轮播图
     * @param vsId       video set id,视频集合的id
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/app/recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommendApp(
            @Query("token") String token,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster,
            @Query("vsId") String vsId
    );

    /**
     * @param videoType  视频类型
     * @param size       数量
     * @param needPoster 返回的vs是否需要轮播图
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/video/recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommendVideo(
            @Query("token") String token,
            @Query("videoType") String videoType,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster
    );

    /**
     * @param videoType  视频类型
     * @param size       数量
     * @param needPoster 返回的vs是否需要轮播图
     * @param imgStyle   图片样式
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/video/recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommendVideo(
            @Query("token") String token,
            @Query("videoType") String videoType,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster,
            @Query("imgStyle") int imgStyle
    );

    /**
     * @param videoType  视频类型
     * @param size       数量
     * @param needPoster 返回的vs是否需要轮播图
     * @param imgStyle   图片样式
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/video/recommend")
    Observable<BaseResponse<List<Recommend>>> getRecommendVideo(
            @Query("token") String token,
            @Query("videoType") String videoType,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster,
            @Query("imgStyle") int imgStyle,
            @Query("videoId") String videoId
    );

    /**
     * 添加视频观看或收藏记录
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/video/statistic")
    Observable<BaseResponse<String>> addVideoStatistics(
            @Query("token") String token,
            @Query("videoId") String videoId,
            @Query("videoType") String videoType,
            @Query("statisticType") String statisticType
    );

    /**
     * searchType selects what is searched and txt carries the query text. Retrofit URL-encodes
     * txt, so spaces and non-ASCII characters can be passed as typed, and a null txt omits the
     * parameter.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/search")
    Observable<BaseResponse<List<Recommend>>> search(
            @Query("token") String token,
            @Query("searchType") String searchType,
            @Query("txt") String txt,
            @Query("size") int size,
            @Query("needPoster") boolean needPoster
    );

    /**
     * Unlike search, this is a POST whose query string carries the token, country code, language
     * code and type. The caller-built RequestBody is sent as the body with its own content type,
     * and Retrofit rejects the call if that body is null.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @POST("sp/api/device/v1/gpt/search")
    Observable<BaseResponse<List<Recommend>>> gptSearch(
            @Query("token") String token,
            @Query("countryCode") String countryCode,
            @Query("langCode") String langCode,
            @Query("type") String type,
            @Body RequestBody body
    );

    /**
     * Form-encoded POST, so every value travels in the request body rather than the URL, and null
     * fields are left out of the form. The leading slash makes Retrofit resolve the path from the
     * host root, ignoring any path segment in the base URL.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @FormUrlEncoded
    @POST("/sp/api/device/v1/app/callback")
    Observable<BaseResponse<String>> appCallback(
            @Field("token") String token,
            @Field("action") String action,
            @Field("name") String name,
            @Field("pkg") String pkg,
            @Field("versionNum") String versionNum
    );

    /**
     * Sends the package, version and channel as query text. Because versionNum is typed String,
     * the caller controls its exact form, and a null channelId drops that parameter instead of
     * sending it empty.
     */
    @Headers({"DOMAIN_NAME:SAAS", "user_token:user_token_value"})
    @GET("sp/api/device/v1/clientUpg")
    Observable<BaseResponse<Upgrade>> checkClientUpgrade(
            @Query("token") String token,
            @Query("pkg") String pkg,
            @Query("versionNum") String versionNum,
            @Query("channelId") String channelId
    );

    /**
     * The leading slash resolves the path from the host root, as in appCallback. No user_token
     * header is sent here, and size is passed to the server as the requested count of hot words.
     */
    @Headers({"DOMAIN_NAME:SAAS"})
    @GET("/sp/api/device/v1/search/hotwords")
    Observable<BaseResponse<List<String>>> geHotListForSearch(
            @Query("token") String token,
            @Query("searchType") String searchType,
            @Query("size") int size
    );

    /**
     * Takes only the product token and, like the hot-word call, sends no user_token header.
     */
    @Headers({"DOMAIN_NAME:SAAS"})
    @GET("sp/api/device/v1/notification")
    Observable<BaseResponse<List<NotificationBean>>> getNotification(@Query("token") String token);
}
