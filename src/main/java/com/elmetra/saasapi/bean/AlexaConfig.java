/*
 * Holds product ID, client ID and version strings, with no accessors.
 */
package com.elmetra.saasapi.bean;

/**
 * Alexa 配置
 */
public class AlexaConfig {

    private String productId;

    private String clientId;

    private String version;
}
