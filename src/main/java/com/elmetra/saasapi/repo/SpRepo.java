/*
 * Exposes the SpApi endpoints as RxJava Observables: columns and their content, banners, app and
 * video details, search, recommendations, statistics, upgrade checks, pending installs,
 * notifications, AI search and download status callbacks. Nearly every method hands a lambda to
 * checkInvalidToken, inherited from AuthRepo, which calls it with a token object. The lambda puts
 * token.getToken() first in the SpApi call and returns that call's Observable. getBanner chains
 * two requests and getRecommendVideos zips two, each under one token. getAppDownloadUrl is the
 * only method returning a plain string; it makes no request and reads the token from TokenHolder.
 */
package com.elmetra.saasapi.repo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.SpApi;
import com.elmetra.saasapi.base.BaseUrlControl;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.error.ErrorException;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.BaseFunction;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.token.TokenHolder;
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
import com.elmetra.saasapi.bean.enu.AppCallbackType;
import com.elmetra.saasapi.bean.enu.ContentType;
import com.elmetra.saasapi.bean.enu.ImgStyle;
import com.elmetra.saasapi.bean.enu.RsType;
import com.elmetra.saasapi.bean.enu.SearchType;
import com.elmetra.saasapi.bean.enu.StatisticType;
import com.elmetra.saasapi.bean.enu.VideoType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpRepo extends AuthRepo {

    /**
     * Request interface taken from the OrrClient; every method except getAppDownloadUrl reaches
     * the server through it, directly or through another method.
     */
    private final SpApi spApi;
    /**
     * Read only by getAppDownloadUrl, which builds its link by hand instead of going through
     * spApi.
     */
    private final BaseUrlControl baseUrlControl;

    public SpRepo(SaasManager.SaasConfig config, OrrClient orrClient) {
        super(config, orrClient);
        spApi = orrClient.getApi(SpApi.class);
        baseUrlControl = config.getBaseUrlControl();
    }


    /**
     * 获取栏目信息
     * 栏目中包含推荐位的 key 及可用性信息
     * 其中 key 可用于调用sp的推荐位接口
     */
    public Observable<BaseResponse<List<Column>>> getColumn() {
        // The lambda runs inside checkInvalidToken, which supplies the token; the request methods
        // below follow the same pattern.
        return checkInvalidToken(token -> spApi.getColumn(token.getToken()));
    }

    /**
     * 获取栏目推荐位置的内容。
     *
     * @param appsvid 栏目推荐位的 appsvid
     * @return
     */
    public Observable<BaseResponse<List<ColumnContent>>> getColumnContent(String appsvid) {
        // This is the same endpoint getBanner calls with a child column's id.
        return checkInvalidToken(token -> spApi.getColumnContent(token.getToken(), appsvid));
    }

    /**
     * 获取banner数据
     * 取第一个栏目下的第一个子栏目，若其内容类型为 BANNER 则请求其内容，否则返回 DATA_NULL_ERROR
     *
     * @return
     */
    public Observable<BaseResponse<List<ColumnContent>>> getBanner() {
        // Both requests use one token. The content request is built inside the flatMap from the
        // column list, so it starts only after that list arrives.
        return checkInvalidToken(token -> spApi.getColumn(token.getToken())
                .flatMap(new BaseFunction<List<Column>, List<ColumnContent>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<ColumnContent>>> applyFinal(List<Column> columns) {
                        // A null or empty level at any point below falls through to the
                        // DATA_NULL_ERROR at the end instead of throwing. Example: columns [A]
                        // where A's first child has type BANNER and id "7" lead to
                        // getColumnContent(token, "7"). If that child has any other type, or A has
                        // no children, the error is returned.
                        Column column = columns.isEmpty() ? null : columns.get(0);//获取第一个栏目
                        if (column != null) {
                            List<Column.Child> children = column.getChildren();//获取第一个栏目下的子集
                            if (children != null && children.size() > 0) {
                                Column.Child childColumn = children.get(0);//获取栏目下的第一个子集栏目
                                if (childColumn != null) {
                                    ContentType contentType = childColumn.getRealContentType();//获取第一个子集栏目的内容类型
                                    //第一个子集如果是banner
                                    if (contentType == ContentType.BANNER) {
                                        return spApi.getColumnContent(token.getToken(), childColumn.getId());
                                    }
                                }
                            }
                        }
                        // This is sent as an Observable error rather than an empty list, so
                        // subscribers see it in onError. Later columns and children are never
                        // tried.
                        return Observable.error(new ErrorException(ErrorType.DATA_NULL_ERROR, "data is null"));
                    }
                }));

    }

    /**
     * 获取应用信息。
     *
     * @param vsId 应用服务id
     * @return
     */
    public Observable<BaseResponse<AppDetail>> getAppDetail(String vsId) {
        // The RsType value is sent beside the id; getAppCategoryDetail and getVideoDetail send
        // APP_CATEGORY and VIDEO_CONTENT in the same position.
        return checkInvalidToken(token -> spApi.getAppDetail(token.getToken(), RsType.APP.value(), vsId));
    }

    /**
     * 根据 Package Name 获取对应的详情信息（全部）
     *
     * @param packageName
     * @return
     */
    public Observable<BaseResponse<AppDetail>> getAppDetailByPkg(String packageName) {
        return checkInvalidToken(token -> spApi.getAppDetailByPkg(token.getToken(), packageName));
    }

    /**
     * 获取应用分类Id 获取该分类下 应用列表数据
     *
     * @param categoryId
     * @return
     */
    public Observable<BaseResponse<AppCategoryDetail>> getAppCategoryDetail(String categoryId) {
        // The trailing true is fixed; callers cannot change it.
        return checkInvalidToken(token -> spApi.getAppCategoryDetail(token.getToken(), RsType.APP_CATEGORY.value(), categoryId, true));
    }


    /**
     * 获取视频信息
     *
     * @param videoId 视频服务id
     * @return
     */
    public Observable<BaseResponse<VideoDetail>> getVideoDetail(String videoId) {
        return checkInvalidToken(token -> spApi.getVideoDetail(token.getToken(), RsType.VIDEO_CONTENT.value(), videoId));
    }

    /**
     * 获取视频分类
     *
     * @param categoryId
     * @return
     */
    public Observable<BaseResponse<VideoCategoryDetail>> getVideoCategoryDetail(RsType rsType, String categoryId, int page, int num) {
        // Unlike getVideoDetail, the caller chooses the resource type here. page and num pass
        // through unchanged, with no range check.
        return checkInvalidToken(token -> spApi.getVideoCategoryDetail(token.getToken(), rsType.value(), categoryId, page, num));
    }

    /**
     * @param searchType
     * @param keyword    搜索的关键字
     * @param num
     * @return
     */
    public Observable<BaseResponse<List<Recommend>>> search(SearchType searchType, String keyword, int num) {
        // The enum's name() is sent with a fixed true as the last argument, and the keyword passes
        // through as given.
        return checkInvalidToken(token -> spApi.search(token.getToken(), searchType.name(), keyword, num, true));
    }

    /**
     * @param searchTypes 多种类型搜索，自定义的SearchType
     * @param keyword
     * @param num
     * @return
     */
    public Observable<BaseResponse<List<Recommend>>> search(SearchType[] searchTypes, String keyword, int num) {
        // TextUtils.join writes each type's toString() separated by commas, so several types
        // travel as one value.
        return checkInvalidToken(token -> spApi.search(token.getToken(), TextUtils.join(",", searchTypes), keyword, num, true));
    }

    /**
     * @param searchTypes 要获取热词的类型
     * @param num
     * @return
     */
    public Observable<BaseResponse<List<String>>> searchHotwords(SearchType[] searchTypes, int num) {
        return checkInvalidToken(token -> spApi.geHotListForSearch(token.getToken(), TextUtils.join(",", searchTypes), num));
    }

    /**
     * 获取默认推荐应用
     *
     * @param num            获取的数量
     * @param needVersion
     * @param defaultCountry 默认国家码
     * @see #getRecommendApp(int, boolean, String, String)
     */

    public Observable<BaseResponse<List<Recommend>>> getRecommendApp(int num, boolean needVersion, String defaultCountry) {
        return checkInvalidToken(token -> spApi.getRecommendApp(token.getToken(), num, needVersion, defaultCountry));
    }

    /**
     * @param num
     * @param needVersion
     * @param defaultCountry
     * @param defaultLang    默认语言码
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendApp(int num, boolean needVersion, String defaultCountry, String defaultLang) {
        return checkInvalidToken(token -> spApi.getRecommendApp(token.getToken(), num, needVersion, defaultCountry, defaultLang));
    }

    /**
     * The link is built synchronously, without checkInvalidToken, so it carries whatever token
     * TokenHolder holds at the moment of the call. The base URL must end with a slash, because the
     * path is appended without one. With base "B/" and id "42" the result is
     * "B/sp/api/device/v1/app/download?token=<token>&vsId=42".
     */
    public String getAppDownloadUrl(String appsvid) {
        String downloadUrl = baseUrlControl.getBaseUrl() +
                "sp/api/device/v1/app/download?token=" +
                TokenHolder.getInstance().getToken() +
                "&vsId=" + appsvid;
        return downloadUrl;
    }


    /**
     * @param videoType
     * @param num
     * @param needVersion
     * @see #getRecommendVideo(VideoType, int, boolean, ImgStyle)
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoType, int num, boolean needVersion) {
        // Each getRecommendVideo overload adds one argument to the last; this one sends neither
        // image style nor language.
        return checkInvalidToken(token -> spApi.getRecommendVideo(token.getToken(), videoType.name(), num, needVersion));
    }

    /**
     * @param videoType
     * @param num
     * @param needVersion
     * @param imgStyle
     * @return
     * @see #getRecommendVideo(VideoType, int, boolean, ImgStyle, String)
     * 使用方法同上，但是并不传递语言参数
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoType, int num, boolean needVersion, ImgStyle imgStyle) {
        // imgStyle.value() is sent, not its name. A null imgStyle or videoType throws when the
        // lambda runs.
        return checkInvalidToken(token -> spApi.getRecommendVideo(token.getToken(), videoType.name(), num, needVersion, imgStyle.value()));
    }

    /**
     * 获取默认推荐视频
     *
     * @param videoType   推荐位名称
     * @param num         获取的数量
     * @param needVersion
     * @param imgStyle    图片样式
     * @param defaultLang 默认语言码
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoType, int num, boolean needVersion, ImgStyle imgStyle, String defaultLang) {
        return checkInvalidToken(token -> spApi.getRecommendVideo(token.getToken(), videoType.name(), num, needVersion, imgStyle.value(), defaultLang));
    }

    /***
     * 获取推荐视频（包含两种类型的视频（MOVIE、SHORTVIDEO））
     * @param limit 每个类型的视频数量
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideos(int limit) {
        // zip waits for one response from each request. If either Observable fails, the whole
        // result fails rather than falling back to the other list.
        return checkInvalidToken(token ->
                Observable.zip(
                        spApi.getRecommendVideo(token.getToken(), VideoType.SHORTVIDEO.name(), limit, true),
                        spApi.getRecommendVideo(token.getToken(), VideoType.MOVIE.name(), limit, true),
                        (recommendResponse, recommendResponse2) -> {
                            // Short videos come first in the merged list, then movies. limit is
                            // sent for each type, so up to limit of each is requested.
                            List<Recommend> recommendList = new ArrayList<>();
                            // A response is merged only when its error code is 0; a failed one
                            // adds nothing but does not stop the merge.
                            if (recommendResponse.getErrorCode() == 0) {
                                recommendList.addAll(recommendResponse.getData());
                            }
                            if (recommendResponse2.getErrorCode() == 0) {
                                recommendList.addAll(recommendResponse2.getData());
                            }
                            BaseResponse<List<Recommend>> baseResponse = new BaseResponse<>();
                            // The code and message come from the short video response alone.
                            // Example: short video code 0 with movie code 5 gives code 0 and only
                            // short videos. Short video code 5 with movie code 0 gives code 5
                            // holding the movie items.
                            baseResponse.setErrorCode(recommendResponse.getErrorCode());
                            baseResponse.setErrorMsg(recommendResponse.getErrorMsg());
                            baseResponse.setData(recommendList);
                            return baseResponse;
                        }
                ));

    }

    /**
     * 添加视频统计(观看和播放)
     *
     * @param vsId
     * @param videoType
     * @return
     */
    public Observable<BaseResponse<String>> addVideoStatistics(String vsId, VideoType videoType, StatisticType statisticType) {
        return checkInvalidToken(token -> spApi.addVideoStatistics(token.getToken(), vsId, videoType.name(), statisticType.name()));
    }

    /**
     * 获取应用版本更新信息
     *
     * @param clientId   应用id
     * @param appVersion 当前版本号
     * @param appChannel 渠道
     * @return
     * @see #checkClientUpgrade(String, String)
     */
    public Observable<BaseResponse<Upgrade>> checkClientUpgrade(String clientId, String appVersion, String appChannel) {
        return checkInvalidToken(token -> spApi.checkClientUpgrade(token.getToken(), clientId, appVersion, appChannel));
    }

    /**
     * 获取应用版本更新信息，渠道使用配置中的 channelId
     *
     * @param clientId   应用id
     * @param appVersion 当前版本号
     * @return
     * @see #checkClientUpgrade(String, String, String)
     */
    public Observable<BaseResponse<Upgrade>> checkClientUpgrade(String clientId, String appVersion) {

        // channelId is inherited from AuthRepo and read on each call; the request then takes the
        // three-argument path, token handling included.
        return checkClientUpgrade(clientId, appVersion, channelId);
    }

    /**
     * 获取需要更新的应用列表
     *
     * @param policy     状态
     * @param getUpdates 是否获取硬件支持的升级包
     */
    public Observable<BaseResponse<List<AppUpgradeList>>> getAppUpgradeList(String policy, boolean getUpdates) {
        return checkInvalidToken(token -> spApi.getAppUpgradeList(token.getToken(), policy, getUpdates));
    }

    /**
     * 获取待安装应用信息
     */
    public Observable<BaseResponse<List<AppSilent>>> getAppSilent() {
        // This is the same request as getAppSilentCheck(true).
        return checkInvalidToken(token -> spApi.getAppSilent(token.getToken(), true));
    }

    /**
     * 检查待安装应用信息
     *
     * @param needSilent
     * @return
     */
    public Observable<BaseResponse<List<AppSilent>>> getAppSilentCheck(boolean needSilent) {
        return checkInvalidToken(token -> spApi.getAppSilent(token.getToken(), needSilent));
    }

    /**
     * 获取通知信息
     */
    public Observable<BaseResponse<List<NotificationBean>>> getNotification() {
        return checkInvalidToken(token -> spApi.getNotification(token.getToken()));
    }

    /**
     * GPT智能搜索(AI Search)
     * @param query suggestion 内容（JSON 字符串）
     */
    public Observable<BaseResponse<List<Recommend>>> gptSearch(String query) {
        // The body is built inside the lambda, so it is rebuilt each time checkInvalidToken
        // invokes it.
        return checkInvalidToken(token -> {
            Gson gson = new Gson();
            HashMap<String, Object> queryMap = new HashMap<>();
            // Parsing first makes Gson write the suggestion as nested JSON instead of a quoted
            // string. query must be valid JSON, or parseString throws JsonSyntaxException when the
            // lambda runs. Example: query {"k":"v"} gives a body holding "suggestion":{"k":"v"}
            // and "needAwardInfo":true, in HashMap order.
            queryMap.put("suggestion", JsonParser.parseString(query));
            queryMap.put("needAwardInfo", true);
            String jsonString = gson.toJson(queryMap);
            RequestBody requestBody = RequestBody.create(jsonString, MediaType.parse("application/json;charset=UTF-8"));
            // The country and language codes come from inherited getters and are sent with the
            // fixed string "suggestion".
            return spApi.gptSearch(token.getToken(), getCountryCode(), getLangCode(), "suggestion", requestBody);
        });
    }

    /**
     * 应用下载打开 状态回调
     *
     * @param callbackType
     * @param vsId
     * @param status
     * @param failReason
     */
    public Observable<BaseResponse<String>> appCallback(AppCallbackType callbackType, String vsId, String status, String failReason) {
        // callbackType is sent by name(); status and failReason are passed through as given.
        return checkInvalidToken(token -> spApi.appCallback(token.getToken(), callbackType.name(), vsId, status, failReason));
    }


}
