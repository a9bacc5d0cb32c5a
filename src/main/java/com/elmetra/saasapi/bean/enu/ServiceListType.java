/*
 * Five services that can appear in a service list; the constants carry no extra data.
 */
package com.elmetra.saasapi.bean.enu;

public enum  ServiceListType {

    /**
     * Alexa
     */
    ALEXA,

    /**
     * 鲸鱼Play
     */
    WHALE_PLAY,

    /**
     * 鲸鱼Photo
     */
    WHALE_PHOTO,

    /**
     * Launcher
     */
    LAUNCHER,

    /**
     * Store
     */
    STORE;
}
