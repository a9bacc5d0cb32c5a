/*
 * Nine kinds of item a search can be limited to.
 */
package com.elmetra.saasapi.bean.enu;

public enum SearchType {
    APP,
    MOVIE,
    SEASON,
    ALBUM,
    MUSIC,
    SHORTVIDEO,
    LIVE,
    ACTOR,
    USER_CHANNEL;
}
