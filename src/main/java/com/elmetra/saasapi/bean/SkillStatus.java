package com.elmetra.saasapi.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time. It only documents which ints
 * are skill statuses; the constants are implicitly public static final.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SkillStatus {
    // Skill的状态，1正常 2未发布 3停用 4不可用 5删除

    /**
     * 1正常
     */
    int NORMAL = 1;
    /**
     * 2未发布
     */
    int UN_PUBLISHED = 2;
    /**
     * 3停用
     */
    int DEACTIVATED = 3;
    /**
     * 4不可用
     */
    int NOT_AVAILABLE = 4;
    /**
     * 5删除
     */
    int DELETED = 5;


}
