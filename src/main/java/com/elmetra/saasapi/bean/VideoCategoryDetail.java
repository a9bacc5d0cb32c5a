/*
 * Holds a video category, its total count and one page of videos.
 */
package com.elmetra.saasapi.bean;

import java.util.List;

/**
 * 视频分类及其一页视频
 */
public class VideoCategoryDetail {

    private String id;

    private String name;

    private int total;

    private List<VideoDetail> videos;
}
