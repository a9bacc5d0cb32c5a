package com.elmetra.saasapi.bean.enu;

/**
 * Resource kinds with fixed codes. OTHER is -1 and the rest run 1 to 25 without gaps. ordinal()
 * equals value() for every constant except OTHER, which has ordinal 0 and value -1. Use value()
 * whenever a code is needed.
 */
public enum RsType {

    /**
     * 其它
     */
    OTHER(-1),

    /**
     * 单张图片
     */
    PICTURE(1),

    /**
     * 文本
     */
    TEXT(2),

    /**
     * HTTP 网址
     */
    HTTP_LINK(3),

    /**
     * 视频链接
     */
    VIDEO_LINK(4),

    /**
     * 广告
     */
    ADVERTISEMENT(5),

    /**
     * 应用
     */
    APP(6),

    /**
     * 应用分类
     */
    APP_CATEGORY(7),

    /**
     * 应用专题
     */
    APP_TOPIC(8),

    /**
     * 应用榜单
     */
    APP_RANK(9),

    /**
     * 一般专栏
     */
    GENERAL_COLUMN(10),

    /**
     * 组合专栏
     */
    COMBINATION_COLUMN(11),

    /**
     * 视频内容
     */
    VIDEO_CONTENT(12),

    /**
     * 视频运营分类
     */
    VIDEO_OPERATION_CATEGORY(13),

    /**
     * 视频标准分类
     */
    VIDEO_STANDARD_CATEGORY(14),

    /**
     * 视频提供商
     */
    VIDEO_PROVIDER(15),

    /**
     * 视频专题
     */
    VIDEO_TOPIC(16),

    /**
     * 直播频道
     */
    LIVE_CHANNEL(17),

    /**
     * 演员
     */
    ACTOR(18),

    /**
     * 直播频道分类
     */
    LIVE_CHANNEL_CATEGORY(19),

    /**
     * 用户频道
     */
    USER_CHANNEL(20),

    /**
     * 电影
     */
    MOVIE(21),

    /**
     * 剧集
     */
    SEASON(22),

    /**
     * 短视频
     */
    SHORT_VIDEO(23),

    /**
     * 音乐
     */
    MUSIC(24),

    /**
     * 专辑
     */
    ALBUM(25);

    private final int value;

    RsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
