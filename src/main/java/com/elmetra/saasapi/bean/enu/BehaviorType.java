package com.elmetra.saasapi.bean.enu;

/**
 * Kinds of user action; constants carry no numeric code, only names.
 */
public enum BehaviorType {
    /**
     * 收藏
     */
    COLLECT,

    /**
     * 点赞
     */
    LIKE,

    /**
     * 查看
     */
    VIEW,

    /**
     * 反馈
     */
    FEEDBACK,

    /**
     * 上传
     */
    UPLOAD
}
