/*
 * Turns integer codes and strings into the project's enum constants, and parses a JSON string into
 * a Recommend.Value with Gson. Every converter is a stateless static method that stands alone, so
 * they can be called in any order. No enum converter returns null or throws on an unknown input:
 * each falls back to a fixed default constant, which means a caller cannot tell an unrecognised
 * input from a real match on that default.
 */
package com.elmetra.saasapi.util;

import com.google.gson.Gson;
import com.elmetra.saasapi.bean.Recommend;
import com.elmetra.saasapi.bean.enu.ApkType;
import com.elmetra.saasapi.bean.enu.CastType;
import com.elmetra.saasapi.bean.enu.ContentType;
import com.elmetra.saasapi.bean.enu.ImgStyle;
import com.elmetra.saasapi.bean.enu.ObjectType;
import com.elmetra.saasapi.bean.enu.RsType;

/**
 * Final and holding only static methods with no fields, so there is no shared state between calls.
 */
public final class WrapUtil {

    /**
     * Codes 1 to 11 map in order onto the content types. Any other value, such as 0, 12 or a
     * negative number, falls to BANNER, exactly as 1 does. For example, 6 gives VIDEO_TOPIC and 12
     * gives BANNER.
     */
    public static ContentType getRealContentType(int i) {
        // The null start value is never returned, because the default branch always assigns a
        // constant.
        ContentType contentType = null;
        switch (i) {
            case 1:
                contentType = ContentType.BANNER;
                break;
            case 2:
                contentType = ContentType.APP_TOPIC;
                break;
            case 3:
                contentType = ContentType.APP_RANK;
                break;
            case 4:
                contentType = ContentType.APP_CATEGORY;
                break;
            case 5:
                contentType = ContentType.APP_RECOMMENDATION;
                break;
            case 6:
                contentType = ContentType.VIDEO_TOPIC;
                break;
            case 7:
                contentType = ContentType.VIDEO_OPERATION_CATEGORY;
                break;
            case 8:
                contentType = ContentType.VIDEO_STANDARD_CATEGORY;
                break;
            case 9:
                contentType = ContentType.VIDEO_PROVIDER;
                break;
            case 10:
                contentType = ContentType.VIDEO_RECOMMENDATION;
                break;
            case 11:
                contentType = ContentType.CHANNEL_RECOMMENDATION;
                break;
            default:
                contentType = ContentType.BANNER;
                break;
        }
        return contentType;
    }

    /**
     * Codes 0 to 2 select HORIZONTAL, VERTICAL and SQUARE. For example, 2 gives SQUARE, while 3 or
     * -1 gives HORIZONTAL.
     */
    public static ImgStyle getRealImgStyle(int j){
        ImgStyle imgStyle = ImgStyle.HORIZONTAL;
        switch (j){
            case 0:
                imgStyle = ImgStyle.HORIZONTAL;
                break;
            case 1:
                imgStyle = ImgStyle.VERTICAL;
                break;
            case 2:
                imgStyle = ImgStyle.SQUARE;
                break;
            // This default has no break, but it is the last label, so nothing falls through.
            default:
                imgStyle = ImgStyle.HORIZONTAL;
        }
        return imgStyle;
    }

    /**
     * Codes 1 to 18 map in order, so 17 gives LIVE_CHANNEL and 18 gives ACTOR. Anything outside
     * that range, including 0, becomes PICTURE, the same result as code 1.
     */
    public static RsType getRealRsType(int i) {
        RsType rsType = null;
        switch (i) {
            case 1:
                rsType = RsType.PICTURE;
                break;
            case 2:
                rsType = RsType.TEXT;
                break;
            case 3:
                rsType = RsType.HTTP_LINK;
                break;
            case 4:
                rsType = RsType.VIDEO_LINK;
                break;
            case 5:
                rsType = RsType.ADVERTISEMENT;
                break;
            case 6:
                rsType = RsType.APP;
                break;
            case 7:
                rsType = RsType.APP_CATEGORY;
                break;
            case 8:
                rsType = RsType.APP_TOPIC;
                break;
            case 9:
                rsType = RsType.APP_RANK;
                break;
            case 10:
                rsType = RsType.GENERAL_COLUMN;
                break;
            case 11:
                rsType = RsType.COMBINATION_COLUMN;
                break;
            case 12:
                rsType = RsType.VIDEO_CONTENT;
                break;
            case 13:
                rsType = RsType.VIDEO_OPERATION_CATEGORY;
                break;
            case 14:
                rsType = RsType.VIDEO_STANDARD_CATEGORY;
                break;
            case 15:
                rsType = RsType.VIDEO_PROVIDER;
                break;
            case 16:
                rsType = RsType.VIDEO_TOPIC;
                break;
            case 17:
                rsType = RsType.LIVE_CHANNEL;
                break;
            case 18:
                rsType = RsType.ACTOR;
                break;
            default:
                rsType = RsType.PICTURE;
                break;
        }
        return rsType;
    }

    /**
     * A new Gson instance is built on every call. Gson returns null for a null input and throws
     * JsonSyntaxException for malformed JSON, so callers must handle both outcomes.
     */
    public static Recommend.Value getRealValue(String jsonStr){
        return new Gson().fromJson(jsonStr, Recommend.Value.class);
    }

    /**
     * Matches the exact, case-sensitive constant name. So "MOVIE" gives MOVIE, but "movie", null
     * or any other text gives VIDEO.
     */
    public static ObjectType getRealObjectType(String s){
        ObjectType objectType = ObjectType.VIDEO;
        // Calling equals on the constant's name rather than on s keeps a null input from throwing;
        // it simply fails every test and reaches the fallback.
        if(ObjectType.VIDEO.name().equals(s)){
            objectType = ObjectType.VIDEO;
        }else if(ObjectType.MOVIE.name().equals(s)){
            objectType = ObjectType.MOVIE;
        }else if(ObjectType.MUSIC.name().equals(s)){
            objectType = ObjectType.MUSIC;
        }else{
            objectType = ObjectType.VIDEO;
        }
        return objectType;
    }

    /**
     * Same exact-name matching as for object types, against the constant names as they are
     * spelled. Any unmatched string, including null or a different letter case, yields DIRECTOR.
     */
    public static CastType getRealCastType(String s){
        CastType castType = CastType.DIRECTOR;
        if(CastType.DIRECTOR.name().equals(s)){
            castType = CastType.DIRECTOR;
        }else if(CastType.PRODUCER.name().equals(s)){
            castType = CastType.PRODUCER;
        }else if(CastType.WRITER.name().equals(s)){
            castType = CastType.WRITER;
        }else if(CastType.SCREENWRITTER.name().equals(s)){
            castType = CastType.SCREENWRITTER;
        }else if(CastType.STARRING.name().equals(s)){
            castType = CastType.STARRING;
        }else if(CastType.CREATOR.name().equals(s)){
            castType = CastType.CREATOR;
        }else if(CastType.ACTORS.name().equals(s)){
            castType = CastType.ACTORS;
        }else{
            castType = CastType.DIRECTOR;
        }
        return castType;
    }

    /**
     * Only the exact name XAPK is recognised. Every other value, including null and "xapk", yields
     * APK.
     */
    public static ApkType getRealApkType(String s){
        ApkType objectType = ApkType.APK;
        if(ApkType.XAPK.name().equals(s)){
            objectType = ApkType.XAPK;
        }else{
            objectType = ApkType.APK;
        }

        return objectType;
    }

}
