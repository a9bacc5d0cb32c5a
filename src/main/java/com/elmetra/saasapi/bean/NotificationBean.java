/*
 * Holds a notification's ID, title and content, with no accessors.
 */
package com.elmetra.saasapi.bean;

/**
 * 通知
 */
public class NotificationBean {

    private String id;

    private String title;

    private String content;
}
