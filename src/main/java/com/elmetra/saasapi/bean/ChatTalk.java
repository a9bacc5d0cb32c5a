/*
 * Holds one chat exchange: chat ID, the sent text and its answer.
 */
package com.elmetra.saasapi.bean;

/**
 * 对话的一轮回复
 */
public class ChatTalk {

    private String chatId;

    private String text;

    private String answer;
}
