/*
 * Holds primary and secondary language plus timbre as strings.
 */
package com.elmetra.saasapi.bean;

/**
 * 语音设置
 */
public class VoiceSetting {

    private String primaryLanguage;

    private String secondaryLanguage;

    private String timbre;
}
