/*
 * Holds one video's ID, name, type, category and view count.
 */
package com.elmetra.saasapi.bean;

/**
 * 视频详情
 */
public class VideoDetail {

    private String id;

    private String name;

    private String type;

    private String category;

    private long views;
}
