package com.elmetra.saasapi.bean;

/**
 * 协议列表
 */
public class Deeplink {
}
