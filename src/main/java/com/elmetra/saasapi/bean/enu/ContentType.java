/*
 * Kinds of content block, each with a fixed int code from 1 to 11 exposed by getValue. The code is
 * one higher than the ordinal, so APP_RANK.getValue() is 3 while its ordinal() is 2.
 */
package com.elmetra.saasapi.bean.enu;

public enum ContentType {
    BANNER(1),
    APP_TOPIC(2),
    APP_RANK(3),
    APP_CATEGORY(4),
    APP_RECOMMENDATION(5),
    VIDEO_TOPIC(6),
    VIDEO_OPERATION_CATEGORY(7),
    VIDEO_STANDARD_CATEGORY(8),
    VIDEO_PROVIDER(9),
    VIDEO_RECOMMENDATION(10),
    CHANNEL_RECOMMENDATION(11);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
