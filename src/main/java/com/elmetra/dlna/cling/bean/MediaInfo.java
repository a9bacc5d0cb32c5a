/*
 * Plain holder for one local file to be cast; callers fill every field through setters after
 * construction.
 */
package com.elmetra.dlna.cling.bean;

/**
 * 要投到电视上的一个本地文件：mediaId 是路径的 Base64，uri 是本地路径，mediaType 1 图片 / 2 视频 / 3 音频。
 */
public class MediaInfo {
    /**
     * mediaType should hold one of these values, but a fresh instance has 0, which matches none of
     * them.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /**
     * Unlike DeviceInfo, these strings start as null and the setters store null as given.
     */
    private String mediaId;
    private String uri;
    private String mediaName;
    private int mediaType;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
