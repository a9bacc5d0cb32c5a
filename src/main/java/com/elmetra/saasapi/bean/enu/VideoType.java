/*
 * Six kinds of video a content item can have.
 */
package com.elmetra.saasapi.bean.enu;

public enum  VideoType {
    MOVIE,
    SEASON,
    ALBUM,
    MUSIC,
    SHORTVIDEO,
    VIDEO
}
