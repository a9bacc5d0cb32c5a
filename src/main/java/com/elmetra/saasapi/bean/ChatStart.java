/*
 * Holds the chat ID returned when a conversation starts; read-only.
 */
package com.elmetra.saasapi.bean;

/**
 * 开始对话的结果
 */
public class ChatStart {

    private String chatId;

    public String getChatId() {
        return chatId;
    }
}
