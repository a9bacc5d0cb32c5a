/*
 * Builds one shared HTTP client from a SaasConfig and forwards each API call to a repository that
 * uses it. init reads the config, builds an OrrClient with a fixed, ordered list of interceptors,
 * and creates every repository around that same client and config. Each public API method passes
 * its arguments to one repository and returns that repository's RxJava Observable, String or
 * observer-driven result unchanged. init must run before any API method, because every repository
 * field stays null until then. On the main thread, init also registers a single locale observer
 * that can wipe stored tokens when the device locale changes.
 */
package com.elmetra.saasapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.saasapi.base.BaseUrlControl;
import com.elmetra.saasapi.base.CountryCodeControl;
import com.elmetra.saasapi.base.DefaultBaseUrlControl;
import com.elmetra.saasapi.base.DefaultMacControl;
import com.elmetra.saasapi.base.DefaultSnControl;
import com.elmetra.saasapi.base.DpValueControl;
import com.elmetra.saasapi.base.LanguageCodeControl;
import com.elmetra.saasapi.base.LocaleLiveData;
import com.elmetra.saasapi.base.MacControl;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.RecControl;
import com.elmetra.saasapi.base.SnControl;
import com.elmetra.saasapi.base.interceptor.BasicParamInterceptor;
import com.elmetra.saasapi.base.interceptor.BasicUrlInterceptor;
import com.elmetra.saasapi.base.interceptor.DataMapBodyInterceptor;
import com.elmetra.saasapi.base.interceptor.DateHeaderInterceptor;
import com.elmetra.saasapi.base.interceptor.ErrorBodyInterceptor;
import com.elmetra.saasapi.base.interceptor.UserAgentInterceptor;
import com.elmetra.saasapi.base.interceptor.UserAuthHeaderInterceptor;
import com.elmetra.saasapi.base.interceptor.UserTokenHeaderInterceptor;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.rx.DataMapResponse;
import com.elmetra.saasapi.base.rx.DataObserver;
import com.elmetra.saasapi.base.token.TokenHolder;
import com.elmetra.saasapi.bean.AlexaConfig;
import com.elmetra.saasapi.bean.AppCategoryDetail;
import com.elmetra.saasapi.bean.AppDetail;
import com.elmetra.saasapi.bean.AppSilent;
import com.elmetra.saasapi.bean.AppUpgradeList;
import com.elmetra.saasapi.bean.ChatStart;
import com.elmetra.saasapi.bean.ChatTalk;
import com.elmetra.saasapi.bean.Column;
import com.elmetra.saasapi.bean.ColumnContent;
import com.elmetra.saasapi.bean.DirectResult;
import com.elmetra.saasapi.bean.Feedback;
import com.elmetra.saasapi.bean.NotificationBean;
import com.elmetra.saasapi.bean.ProductUpdateModel;
import com.elmetra.saasapi.bean.Recommend;
import com.elmetra.saasapi.bean.Skill;
import com.elmetra.saasapi.bean.SkillDetail;
import com.elmetra.saasapi.bean.SkillScript;
import com.elmetra.saasapi.bean.Token;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.bean.VideoCategoryDetail;
import com.elmetra.saasapi.bean.VideoDetail;
import com.elmetra.saasapi.bean.VoiceConfig;
import com.elmetra.saasapi.bean.VoiceKey;
import com.elmetra.saasapi.bean.VoiceSetting;
import com.elmetra.saasapi.bean.enu.AppCallbackType;
import com.elmetra.saasapi.bean.enu.BuildType;
import com.elmetra.saasapi.bean.enu.FunctionType;
import com.elmetra.saasapi.bean.enu.ImgStyle;
import com.elmetra.saasapi.bean.enu.OsType;
import com.elmetra.saasapi.bean.enu.OsVersionType;
import com.elmetra.saasapi.bean.enu.RsType;
import com.elmetra.saasapi.bean.enu.SearchType;
import com.elmetra.saasapi.bean.enu.StatisticType;
import com.elmetra.saasapi.bean.enu.TerminalType;
import com.elmetra.saasapi.bean.enu.VideoType;
import com.elmetra.saasapi.repo.AuthRepo;
import com.elmetra.saasapi.repo.ChatRepo;
import com.elmetra.saasapi.repo.PlannerRepo;
import com.elmetra.saasapi.repo.SkillRepo;
import com.elmetra.saasapi.repo.SmartTvRepo;
import com.elmetra.saasapi.repo.SpRepo;
import com.elmetra.saasapi.repo.UserRepo;
import com.elmetra.saasapi.repo.VoiceRepo;
import com.elmetra.saasapi.util.LogUtil;
import com.elmetra.saasapi.util.PackageUtil;
import com.elmetra.saasapi.util.SharedPreferencesTimesTampUtils;
import com.elmetra.saasapi.util.SystemPropUtil;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

/**
 * One instance per process, reached through getInstance; init may be called more than once, and
 * each call replaces the client and all repositories.
 */
public class SaasManager {

    /**
     * Created by the first getInstance call and then returned by every later call.
     */
    private static SaasManager instance;

    /**
     * The client built by the latest init; every repository and every object made by addApi share
     * it.
     */
    private OrrClient orrClient;
    /**
     * Set from the config on each init and replaceable with setRecControl, so a value set before a
     * later init is overwritten.
     */
    private RecControl recControl;
    /**
     * The config from the latest init; the locale observer reads this field at each change rather
     * than the config it was registered with.
     */
    private SaasConfig mSaasConfig;
    /**
     * All repository fields below are null until init runs, so API calls made earlier throw
     * NullPointerException.
     */
    private AuthRepo authRepo;
    private SpRepo spRepo;
    private SmartTvRepo smartTvRepo;
    private UserRepo userRepo;
    private SkillRepo skillRepo;
    private VoiceRepo voiceRepo;
    private ChatRepo chatRepo;
    private PlannerRepo plannerRepo;
    /**
     * Read and written only inside the main-thread runnable in init, so the locale observer is
     * registered at most once for the whole process.
     */
    private boolean localeObserverRegistered;

    private SaasManager() {
    }

    /**
     * Creates the instance lazily on first use; the instance holds no client until init is called.
     */
    public static SaasManager getInstance() {
        if (instance == null) {
            instance = new SaasManager();
        }
        return instance;
    }

    /**
     * Each call builds a new client and new repositories; any repository created earlier keeps the
     * client it was built with.
     */
    public void init(SaasConfig saasConfig) {

        Interceptor userAgentInterceptor;
        // The base URL is read once here, at build time. The MAC written into the user-agent
        // interceptor is also fixed here: macControl.getMac() when a MacControl is set, which the
        // Builder does by default, and otherwise the plain mac string. Version code and name
        // become strings through "" +, so a code of 12 is passed as "12".
        OrrClient orrClient = new OrrClient.Builder(saasConfig.context)
                .timeout(30 * 1000L)
                .baseUrl(saasConfig.baseUrlControl.getBaseUrl())
                .interceptors(Arrays.asList(
                        new BasicUrlInterceptor(saasConfig.buildType, saasConfig.baseUrlControl),
                        new BasicParamInterceptor(saasConfig.context, saasConfig.getCountryCode(),
                                saasConfig.getLangCode(), saasConfig.getCountryCodeControl(),
                                saasConfig.getLanguageCodeControl(), saasConfig.osType),
                        new UserAuthHeaderInterceptor(saasConfig.getAccessKey(),
                                saasConfig.getAccessSecretKey()),
                        userAgentInterceptor = new UserAgentInterceptor(
                                saasConfig.macControl != null
                                        ? saasConfig.macControl.getMac()
                                        : saasConfig.getMac(), saasConfig.getDpValue(),
                                saasConfig.getProductId(), saasConfig.getDeviceSetId(),
                                saasConfig.getBrandId(),
                                "" + PackageUtil.getVersionCode(saasConfig.context),
                                "" + PackageUtil.getVersionName(saasConfig.context),
                                saasConfig.context.getPackageName(),
                                saasConfig.userAgentVersionName),
                        new UserTokenHeaderInterceptor(),
                        new DateHeaderInterceptor(),
                        new DataMapBodyInterceptor(),
                        new ErrorBodyInterceptor()
                ))
                .logDebug(saasConfig.logDebug)
                .build();

        // Config and client are stored before the repositories are built, so both the fields and
        // the repositories point at the same objects.
        this.mSaasConfig = saasConfig;
        this.orrClient = orrClient;
        // The local orrClient and this.orrClient are the same object at this point, so authRepo
        // shares the client with the other repositories.
        authRepo = new AuthRepo(saasConfig, orrClient);
        spRepo = new SpRepo(saasConfig, this.orrClient);
        smartTvRepo = new SmartTvRepo(saasConfig, this.orrClient);
        userRepo = new UserRepo(saasConfig, this.orrClient);
        skillRepo = new SkillRepo(saasConfig, this.orrClient);
        voiceRepo = new VoiceRepo(saasConfig, this.orrClient);
        chatRepo = new ChatRepo(saasConfig, this.orrClient);
        plannerRepo = new PlannerRepo(saasConfig, this.orrClient);
        // Overwrites any RecControl set through setRecControl since the previous init.
        recControl = saasConfig.recControl;
        // LiveData.observeForever must be called on the main thread, so the registration goes
        // through runOnUIThread.
        runOnUIThread(() -> {
            // observeForever adds an observer with no lifecycle, and none is removed here. It is
            // added on the first init only and reads the latest config, so later calls to init
            // add no more. LiveData delivers its current value to a new observer, so the clearing can
            // also run right at registration if a locale was already set.
            if (localeObserverRegistered) {
                return;
            }
            localeObserverRegistered = true;
            LocaleLiveData.getInstance(saasConfig.context.getApplicationContext())
                    .observeForever(locale -> {
                        // Reads the field rather than the captured saasConfig, so the clearToken
                        // flag from the most recent init decides whether to clear.
                        SaasConfig config = mSaasConfig;
                        LogUtil.d("locale changed...  clear token  ..." + config.clearToken);
                        if (config.clearToken) {
                            // Clears the in-memory token holder and all stored timestamps
                            // together, so the next request cannot reuse a token obtained under
                            // the old locale.
                            TokenHolder.getInstance().clearToken();
                            SharedPreferencesTimesTampUtils.clearAll(
                                    config.context.getApplicationContext());
                        }
                    });
        });
    }

    /**
     * Runs the task inline when already on the main looper; otherwise it posts the task and
     * returns at once, so init can finish before the locale observer exists.
     */
    private void runOnUIThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            // A new Handler bound to the main looper is made on each call; the task runs after
            // work already queued there.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }

    /**
     * Builds an extra repository of any AuthRepo subclass with the current config and client.
     * Called before init, it passes two nulls to the constructor.
     */
    public <T extends AuthRepo> T addApi(Class<T> tClass) {
        return addApi(tClass, this.mSaasConfig, orrClient);
    }

    /**
     * Class.getConstructor finds only public constructors, so the subclass needs a public
     * (SaasConfig, OrrClient) constructor. A missing constructor, an abstract class or a
     * constructor that throws each end in the catch block, which prints the stack trace and
     * returns null.
     */
    private <T extends AuthRepo> T addApi(Class<T> tClass, SaasConfig saasConfig, OrrClient orrClient) {
        try {
            // Unchecked cast; getConstructor on Class<T> already yields a constructor of T.
            Constructor<T> constructor1 = (Constructor<T>) tClass.getConstructor(SaasConfig.class,
                    OrrClient.class);
            return constructor1.newInstance(saasConfig, orrClient);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns whatever the latest init or setRecControl left here, which may be null if neither
     * supplied one.
     */
    public RecControl getRecControl() {
        return recControl;
    }

    public void setRecControl(RecControl recControl) {
        this.recControl = recControl;
    }

    /**
     * The auth methods below pass straight through to authRepo; the returned Observable comes from
     * the repository as it is.
     */
    public Observable<BaseResponse<Token>> getToken() {
        return authRepo.getToken();
    }

    public Observable<BaseResponse<Token>> getUserToken(String userId, String password,
            String code) {
        return authRepo.getUserToken(userId, password, code);
    }

    /**
     * The refresh token is passed as given; this class does not read or store it.
     */
    public Observable<BaseResponse<Token>> refreshUserToken(String refreshToken) {
        return authRepo.refreshUserToken(refreshToken);
    }

    /**
     * Column, banner, app and video lookups all go to spRepo with their arguments unchanged.
     */
    public Observable<BaseResponse<List<Column>>> getColumn() {
        return spRepo.getColumn();
    }

    public Observable<BaseResponse<List<ColumnContent>>> getColumnContent(String columnContentId) {
        return spRepo.getColumnContent(columnContentId);
    }

    public Observable<BaseResponse<List<ColumnContent>>> getBanner() {
        return spRepo.getBanner();
    }

    public Observable<BaseResponse<AppDetail>> getAppDetail(String appId) {
        return spRepo.getAppDetail(appId);
    }

    public Observable<BaseResponse<AppDetail>> getAppDetailByPkg(String packPageName) {
        return spRepo.getAppDetailByPkg(packPageName);
    }

    public Observable<BaseResponse<AppCategoryDetail>> getAppCategoryDetail(String categoryId) {
        return spRepo.getAppCategoryDetail(categoryId);
    }

    public Observable<BaseResponse<VideoDetail>> getVideoDetail(String videoId) {
        return spRepo.getVideoDetail(videoId);
    }

    /**
     * page and size are forwarded without any range check here.
     */
    public Observable<BaseResponse<VideoCategoryDetail>> getVideoCategoryDetail(
            RsType videoTypeEnum, String categoryId, int page, int size) {
        return spRepo.getVideoCategoryDetail(videoTypeEnum, categoryId, page, size);
    }

    /**
     * Two search overloads: one takes a single SearchType and the other an array; both go to
     * matching spRepo overloads.
     */
    public Observable<BaseResponse<List<Recommend>>> search(SearchType searchType, String keyword,
            int top) {
        return spRepo.search(searchType, keyword, top);
    }

    public Observable<BaseResponse<List<Recommend>>> search(SearchType[] searchType, String keyword,
            int top) {
        return spRepo.search(searchType, keyword, top);
    }

    public Observable<BaseResponse<List<String>>> searchHotwords(SearchType[] searchType, int top) {
        return spRepo.searchHotwords(searchType, top);
    }

    /**
     * Fixes needSilent to true; use the four-argument overload to pass false.
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendApp(int top, String tag) {
        return spRepo.getRecommendApp(top, true, tag);
    }

    public Observable<BaseResponse<List<Recommend>>> getRecommendApp(int top, String tag,
            String abExperiment) {
        return spRepo.getRecommendApp(top, true, tag, abExperiment);
    }

    /**
     * The only getRecommendApp overload that lets the caller choose needSilent.
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendApp(int top, boolean needSilent,
            String tag, String abExperiment) {
        return spRepo.getRecommendApp(top, needSilent, tag, abExperiment);
    }

    /**
     * Returns a String at once rather than an Observable, so the repository builds the URL without
     * a request from here.
     */
    public String getAppDownloadUrl(String appId) {
        return spRepo.getAppDownloadUrl(appId);
    }

    /**
     * This overload and the ImgStyle and abExperiment overloads below, apart from the one taking
     * needSilent, all fix needSilent to true.
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoTypeEnum,
            int top) {
        return spRepo.getRecommendVideo(videoTypeEnum, top, true);
    }

    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoTypeEnum,
            int top, boolean needSilent, ImgStyle imgStyle) {
        return spRepo.getRecommendVideo(videoTypeEnum, top, needSilent, imgStyle);
    }

    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoTypeEnum,
            int top, ImgStyle imgStyle) {
        return spRepo.getRecommendVideo(videoTypeEnum, top, true, imgStyle);
    }

    public Observable<BaseResponse<List<Recommend>>> getRecommendVideo(VideoType videoTypeEnum,
            int top, ImgStyle imgStyle, String abExperiment) {
        return spRepo.getRecommendVideo(videoTypeEnum, top, true, imgStyle, abExperiment);
    }

    /**
     * Takes only a count and no video type, and maps to a separate spRepo method.
     */
    public Observable<BaseResponse<List<Recommend>>> getRecommendVideos(int top) {
        return spRepo.getRecommendVideos(top);
    }

    public Observable<BaseResponse<String>> addVideoStatistics(String videoId,
            VideoType videoTypeEnum, StatisticType statisticType) {
        return spRepo.addVideoStatistics(videoId, videoTypeEnum, statisticType);
    }

    /**
     * Same call as addVideoStatistics with StatisticType.VIEW filled in.
     */
    public Observable<BaseResponse<String>> addVideoViewStatistics(String videoId,
            VideoType videoTypeEnum) {
        return spRepo.addVideoStatistics(videoId, videoTypeEnum, StatisticType.VIEW);
    }

    /**
     * The two-argument overload goes to a separate spRepo overload without a channel argument.
     */
    public Observable<BaseResponse<Upgrade>> checkClientUpgrade(String os, String type,
            String channel) {
        return spRepo.checkClientUpgrade(os, type, channel);
    }

    public Observable<BaseResponse<Upgrade>> checkClientUpgrade(String os, String type) {
        return spRepo.checkClientUpgrade(os, type);
    }

    /**
     * localList and ab are forwarded as given; this class does not parse or check the list string.
     */
    public Observable<BaseResponse<List<AppUpgradeList>>> getAppUpgradeList(String localList,
            boolean ab) {
        return spRepo.getAppUpgradeList(localList, ab);
    }

    public Observable<BaseResponse<List<AppSilent>>> getAppSilent() {
        return spRepo.getAppSilent();
    }

    /**
     * Separate from getAppSilent, which takes no ab flag.
     */
    public Observable<BaseResponse<List<AppSilent>>> getAppSilentCheck(boolean ab) {
        return spRepo.getAppSilentCheck(ab);
    }

    public Observable<BaseResponse<List<NotificationBean>>> getNotification() {
        return spRepo.getNotification();
    }

    /**
     * Returns DataMapResponse rather than BaseResponse, from smartTvRepo.updateAlexaConfig.
     */
    public Observable<DataMapResponse<AlexaConfig>> checkAlexaConfigUpdate(String uuid,
            String version) {
        return smartTvRepo.updateAlexaConfig(uuid, version);
    }

    /**
     * Overload with no uuid or version; both map to updateAlexaConfig overloads.
     */
    public Observable<DataMapResponse<AlexaConfig>> checkAlexaConfigUpdate() {
        return smartTvRepo.updateAlexaConfig();
    }

    /**
     * Returns nothing; the result and any error reach the caller only through the DataObserver.
     */
    public void checkAppUpdate(String userId, String appId, String pkgName, String appVersion,
            String cnVer, DataObserver<ProductUpdateModel> observer) {
        smartTvRepo.checkAppUpdate(userId, appId, pkgName, appVersion, cnVer, observer);
    }

    /**
     * URL-based variant of the update check, which also reports through the observer.
     */
    public void checkAppUpdate(String url, DataObserver<ProductUpdateModel> observer) {
        smartTvRepo.checkAppUpdate(url, observer);
    }

    /**
     * installTime is passed as a long, unchanged; this class does not convert its unit.
     */
    public Observable<BaseResponse<String>> recordBehavior(String userId,
            String deviceAdId, String packageName, long installTime, boolean isSystemApp,
            String appEntrance, String entrances) {
        return userRepo.recordBehavior(userId, deviceAdId, packageName, installTime, isSystemApp,
                appEntrance, entrances);
    }

    /**
     * Takes the behaviour data as a single pre-built string.
     */
    public Observable<BaseResponse<String>> recordBehaviorSync(String behaviorParam) {
        return userRepo.recordBehaviorSync(behaviorParam);
    }

    /**
     * Voice setting and skill calls go to skillRepo, not voiceRepo.
     */
    public Observable<BaseResponse<VoiceSetting>> getVoiceSetting() {
        return skillRepo.getVoiceSetting();
    }

    public Observable<BaseResponse<String>> saveVoiceSetting(String asrId, String languageCode,
            String wakeup) {
        return skillRepo.saveVoiceSetting(asrId, languageCode, wakeup);
    }

    /**
     * The paged overload forwards page and size; the no-argument getMySkillList goes to a separate
     * repository overload.
     */
    public Observable<BaseResponse<List<Skill>>> getSkillList(int page, int size) {
        return skillRepo.getSkillList(page, size);
    }

    public Observable<BaseResponse<List<Skill>>> getMySkillList(int page, int size) {
        return skillRepo.getMySkillList(page, size);
    }

    public Observable<BaseResponse<List<Skill>>> getMySkillList() {
        return skillRepo.getMySkillList();
    }

    public Observable<BaseResponse<SkillDetail>> getSkillDetail(String skillId) {
        return skillRepo.getSkillDetail(skillId);
    }

    public Observable<BaseResponse<String>> subscribeSkill(String skillId) {
        return skillRepo.subscribeSkill(skillId);
    }

    public Observable<BaseResponse<String>> unsubscribeSkill(String skillId) {
        return skillRepo.unsubscribeSkill(skillId);
    }

    public Observable<BaseResponse<String>> enableSkill(String skillId) {
        return skillRepo.enableSkill(skillId);
    }

    public Observable<BaseResponse<String>> disableSkill(String skillId) {
        return skillRepo.disableSkill(skillId);
    }

    /**
     * Returns a bare SkillScript rather than a BaseResponse wrapper; systemBoolean is a String and
     * is forwarded as given.
     */
    public Observable<SkillScript> getSkillScript(String skillId, String code,
            String systemBoolean) {
        return skillRepo.getSkillScript(skillId, code, systemBoolean);
    }

    /**
     * The voice key and voice config calls go to voiceRepo.
     */
    public Observable<BaseResponse<VoiceKey>> getVoiceKey() {
        return voiceRepo.getVoiceKey();
    }

    public Observable<BaseResponse<VoiceConfig>> getVoiceConfig() {
        return voiceRepo.getVoiceConfig();
    }

    /**
     * Starts a chat through chatRepo; regenerate is forwarded as given.
     */
    public Observable<BaseResponse<ChatStart>> chatStart(String platType, boolean regenerate) {
        return chatRepo.chatStart(platType, regenerate);
    }

    /**
     * Three chatTalk overloads differ in whether asrUrl and regenerate are given, and each maps to
     * a chatRepo overload with the same parameters.
     */
    public Observable<BaseResponse<ChatTalk>> chatTalk(String asrUrl, String conversationId) {
        return chatRepo.chatTalk(asrUrl, conversationId);
    }

    public Observable<BaseResponse<ChatTalk>> chatTalk(String asrUrl, String conversationId,
            boolean regenerate) {
        return chatRepo.chatTalk(asrUrl, conversationId, regenerate);
    }

    public Observable<BaseResponse<ChatTalk>> chatTalk(String conversationId, boolean regenerate) {
        return chatRepo.chatTalk(conversationId, regenerate);
    }

    /**
     * The only call routed to plannerRepo.
     */
    public Observable<BaseResponse<DirectResult>> directSkill(String directSkillId) {
        return plannerRepo.directSkill(directSkillId);
    }

    /**
     * Goes to spRepo and returns Recommend items in the same form as search.
     */
    public Observable<BaseResponse<List<Recommend>>> gptSearch(String prompt) {
        return spRepo.gptSearch(prompt);
    }

    /**
     * Trace, sp and search ids are forwarded as given; this class does not check them.
     */
    public Observable<BaseResponse<String>> appCallback(AppCallbackType appCallbackTypeEnum,
            String traceId, String spId, String searchId) {
        return spRepo.appCallback(appCallbackTypeEnum, traceId, spId, searchId);
    }

    /**
     * The Feedback object is handed to userRepo as it is.
     */
    public Observable<BaseResponse<String>> feedback(Feedback feedback) {
        return userRepo.feedback(feedback);
    }

    /**
     * Snapshot of settings that init and every repository read. Every field except baseUrlControl
     * is final, and that one is assigned only in the constructor.
     */
    public static class SaasConfig {

        private final Context context;

        private final boolean logDebug;

        /**
         * Read by the locale observer at each change to decide whether tokens and timestamps are
         * wiped.
         */
        private final boolean clearToken;

        private final String deviceName;

        private final String ppProductId;

        private final FunctionType functionType;
        private final String buildType;
        private final String accessKey;

        private final String accessSecretKey;

        private final String productId;

        private final String channelId;
        /**
         * Used by init only when macControl is null, which happens after Builder.mac is called and
         * macControl is not set again.
         */
        private final String mac;

        private final TerminalType terminalType;
        private final String terminalTypeStr;
        private final String dpKey;
        /**
         * Either the system property read by Builder.dpKey or a value set directly; the later of
         * those two calls wins.
         */
        private final String dpValue;
        private final String sn;
        private final String deviceSetId;
        private final String brandId;
        private final String countryCode;
        private final String langCode;
        private final String iconResolution;
        private final String salesBrandName;
        private final SnControl snControl;
        private final OsType osType;
        private final LanguageCodeControl languageCodeControl;
        private final CountryCodeControl countryCodeControl;
        private final RecControl recControl;
        private final DpValueControl dpValueControl;
        private final MacControl macControl;
        private final String userAgentVersionName;
        private final String osVersion;
        /**
         * Not final, so the constructor can put in a default when the builder left it null.
         */
        private BaseUrlControl baseUrlControl;

        /**
         * Copies every builder field as it stands when called; changing the builder afterwards
         * does not affect this config.
         */
        public SaasConfig(Builder builder) {
            this.context = builder.context;
            // buildType is copied before the baseUrlControl default below, which needs it.
            this.buildType = builder.buildType;
            this.logDebug = builder.logDebug;
            this.clearToken = builder.clearToken;
            this.productId = builder.productId;
            this.channelId = builder.channelId;
            this.brandId = builder.brandId;
            this.deviceSetId = builder.deviceSetId;
            this.mac = builder.mac;
            this.macControl = builder.macControl;
            this.dpKey = builder.dpKey;
            this.dpValue = builder.dpValue;
            this.dpValueControl = builder.dpValueControl;
            this.countryCode = builder.countryCode;
            this.langCode = builder.langCode;
            this.iconResolution = builder.iconResolution;
            this.recControl = builder.recControl;
            this.ppProductId = builder.ppProductId;
            this.salesBrandName = builder.salesBrandName;
            this.functionType = builder.functionType;
            this.terminalType = builder.terminalType;
            this.terminalTypeStr = builder.terminalTypeStr;
            this.sn = builder.sn;
            this.snControl = builder.snControl;
            this.baseUrlControl = builder.baseUrlControl;
            // A null control is replaced by DefaultBaseUrlControl for the current buildType, so
            // getBaseUrlControl never returns null and init can call getBaseUrl on it.
            if (baseUrlControl == null) {
                baseUrlControl = new DefaultBaseUrlControl(buildType);
            }
            this.accessSecretKey = builder.accessSecretKey;
            this.accessKey = builder.accessKey;
            this.deviceName = builder.deviceName;
            this.osType = builder.osType;
            this.languageCodeControl = builder.languageCodeControl;
            this.countryCodeControl = builder.countryCodeControl;
            this.userAgentVersionName = builder.userAgentVersionName;
            this.osVersion = builder.osVersion;
        }

        public Context getContext() {
            return context;
        }

        public boolean isLogDebug() {
            return logDebug;
        }

        public boolean isClearToken() {
            return clearToken;
        }

        public String getProductId() {
            return productId;
        }

        public String getChannelId() {
            return channelId;
        }

        /**
         * Returns the builder value, "1.0" unless buildUserAgentVersionName changed it.
         */
        public String getuserAgentVersionName() {
            return userAgentVersionName;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getDeviceSetId() {
            return deviceSetId;
        }

        /**
         * The raw string; it is null unless Builder.mac was called, even when a MacControl
         * supplies the MAC.
         */
        public String getMac() {
            return mac;
        }

        public MacControl getMacControl() {
            return macControl;
        }

        public String getDpKey() {
            return dpKey;
        }

        /**
         * A value read from a system property stays fixed at builder time; this getter does not
         * read the property again.
         */
        public String getDpValue() {
            return dpValue;
        }

        public DpValueControl getDpValueControl() {
            return dpValueControl;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getLangCode() {
            return langCode;
        }

        public String getIconResolution() {
            return iconResolution;
        }

        public String getPpProductId() {
            return ppProductId;
        }

        public String getSalesBrandName() {
            return salesBrandName;
        }

        public FunctionType getFunctionType() {
            return functionType;
        }

        public TerminalType getTerminalType() {
            return terminalType;
        }

        public String getTerminalTypeStr() {
            return terminalTypeStr;
        }

        public String getSn() {
            return sn;
        }

        public SnControl getSnControl() {
            return snControl;
        }

        /**
         * Never null, because the constructor supplies a default.
         */
        public BaseUrlControl getBaseUrlControl() {
            return baseUrlControl;
        }

        public String getAccessKey() {
            return accessKey;
        }

        public String getAccessSecretKey() {
            return accessSecretKey;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getBuildType() {
            return buildType;
        }


        public LanguageCodeControl getLanguageCodeControl() {
            return languageCodeControl;
        }


        public CountryCodeControl getCountryCodeControl() {
            return countryCodeControl;
        }

        /**
         * Holds an OsVersionType name, or null when osVersion was never called on the builder.
         */
        public String getOsVersion() {
            return osVersion;
        }

        /**
         * Collects settings with defaults from its constructor. Setters return the builder for
         * chaining, and build can be called repeatedly to make separate configs.
         */
        public static class Builder {

            private final Context context;

            public String buildType;

            private boolean logDebug;

            private boolean clearToken;

            public String deviceName;

            private String ppProductId;

            private FunctionType functionType;

            public String projectorName;

            public String accessKey;

            public String accessSecretKey;

            private String productId;

            private String channelId;

            private String mac;

            private MacControl macControl;

            private TerminalType terminalType;

            private String terminalTypeStr;

            private String dpKey;

            private String dpValue;

            private DpValueControl dpValueControl;

            private String sn;

            private String deviceSetId;

            private String brandId;

            private String countryCode;

            private String langCode;

            private String iconResolution;

            private String salesBrandName;

            private SnControl snControl;

            private BaseUrlControl baseUrlControl;

            public OsType osType;

            private RecControl recControl;

            private LanguageCodeControl languageCodeControl;
            private CountryCodeControl countryCodeControl;


            private String userAgentVersionName;

            private String osVersion;

            /**
             * Defaults: release build, logging on, token clearing on, channel "1", default MAC and
             * SN controls, TV launcher, icon "96*96", TV terminal, AOSP and user-agent version
             * "1.0". Any field not given a default here starts as null.
             */
            public Builder(Context context) {
                this.context = context;
                // Stores the string from BuildType.RELEASE, which SaasConfig also uses to pick a
                // default base URL control.
                this.buildType = BuildType.RELEASE.getBuildType();
                this.logDebug = true;
                this.clearToken = true;
                this.channelId = "1";
                // Because a MacControl is set by default, init asks it for the MAC unless mac() is
                // called.
                this.macControl = new DefaultMacControl();
                this.functionType = FunctionType.TV_LAUNCHER;
                this.iconResolution = "96*96";
                this.terminalType = TerminalType.TV;
                this.snControl = new DefaultSnControl();
                this.projectorName = "examplevendor";
                this.osType = OsType.AOSP;
                this.userAgentVersionName = "1.0";
            }

            public Builder buildType(String buildType) {
                this.buildType = buildType;
                return this;
            }

            public Builder logDebug(boolean logDebug) {
                this.logDebug = logDebug;
                return this;
            }

            public Builder clearToken(boolean clearToken) {
                this.clearToken = clearToken;
                return this;
            }


            /**
             * Sets productId, which init passes to the user-agent interceptor.
             */
            public Builder productId(String testId) {
                this.productId = testId;
                return this;
            }

            public Builder channelId(String channelId) {
                this.channelId = channelId;
                return this;
            }

            public Builder brandId(String brandId) {
                this.brandId = brandId;
                return this;
            }

            public Builder deviceSetId(String deviceSetId) {
                this.deviceSetId = deviceSetId;
                return this;
            }

            /**
             * Sets the value that init passes to the user-agent interceptor as its version name.
             */
            public Builder buildUserAgentVersionName(String versionName) {
                this.userAgentVersionName = versionName;
                return this;
            }

            /**
             * Clears macControl so init falls back to this string. Order matters: mac("x")
             * followed by macControl(c) makes init use c again.
             */
            public Builder mac(String mac) {
                this.mac = mac;
                this.macControl = null;
                return this;
            }

            /**
             * Passing null here also makes init fall back to the mac string.
             */
            public Builder macControl(MacControl macControl) {
                this.macControl = macControl;
                return this;
            }

            /**
             * Reads the system property at once, with "" when it is unset, and overwrites any
             * earlier dpValue; a later dpValue call replaces the result again.
             */
            public Builder dpKey(String dpKey) {
                this.dpKey = dpKey;
                this.dpValue = SystemPropUtil.get(dpKey, "");
                return this;
            }

            /**
             * Overrides any value taken from dpKey when called after it.
             */
            public Builder dpValue(String dpValue) {
                this.dpValue = dpValue;
                return this;
            }

            public Builder dpValueControl(DpValueControl dpValueControl) {
                this.dpValueControl = dpValueControl;
                return this;
            }


            public Builder countryCode(String countryCode) {
                this.countryCode = countryCode;
                return this;
            }

            public Builder langCode(String langCode) {
                this.langCode = langCode;
                return this;
            }

            public Builder iconResolution(String iconResolution) {
                this.iconResolution = iconResolution;
                return this;
            }

            public Builder recControl(RecControl recControl) {
                this.recControl = recControl;
                return this;
            }


            public Builder ppProductId(String ppProductId) {
                this.ppProductId = ppProductId;
                return this;
            }

            public Builder salesBrandName(String salesBrandName) {
                this.salesBrandName = salesBrandName;
                return this;
            }

            public Builder functionType(FunctionType functionType) {
                this.functionType = functionType;
                return this;
            }

            public Builder terminalType(TerminalType terminalType) {
                this.terminalType = terminalType;
                return this;
            }

            public Builder terminalTypeStr(String terminalTypeStr) {
                this.terminalTypeStr = terminalTypeStr;
                return this;
            }

            /**
             * Clears snControl just as mac clears macControl; calling snControl afterwards sets
             * the control again.
             */
            public Builder sn(String sn) {
                this.sn = sn;
                this.snControl = null;
                return this;
            }

            public Builder snControl(SnControl snControl) {
                this.snControl = snControl;
                return this;
            }

            /**
             * Leaving this null makes SaasConfig build a default from buildType.
             */
            public Builder baseUrlControl(BaseUrlControl baseUrlControl) {
                this.baseUrlControl = baseUrlControl;
                return this;
            }

            public Builder deviceName(String deviceName) {
                this.deviceName = deviceName;
                return this;
            }

            public Builder accessKey(String accessKey) {
                this.accessKey = accessKey;
                return this;
            }

            public Builder accessSecretKey(String accessSecretKey) {
                this.accessSecretKey = accessSecretKey;
                return this;
            }

            public Builder osType(OsType osType) {
                this.osType = osType;
                return this;
            }

            public Builder languageCodeControl(LanguageCodeControl languageCodeControl) {
                this.languageCodeControl = languageCodeControl;
                return this;
            }

            public Builder countryCodeControl(CountryCodeControl countryCodeControl) {
                this.countryCodeControl = countryCodeControl;
                return this;
            }

            /**
             * Stores only the enum name, for example "R" for a constant named R; a null argument
             * throws NullPointerException.
             */
            public Builder osVersion(OsVersionType osVersionType) {
                this.osVersion = osVersionType.name();
                return this;
            }

            /**
             * Each call makes a new config from the builder's current values.
             */
            public SaasConfig build() {
                return new SaasConfig(this);
            }
        }
    }
}
