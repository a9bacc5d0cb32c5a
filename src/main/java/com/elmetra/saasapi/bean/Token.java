/*
 * Holds the device token, user token and service list. The constructor sets only the two tokens,
 * so serviceList stays null unless deserialization fills it.
 */
package com.elmetra.saasapi.bean;

import java.util.List;

/**
 * 设备令牌（deviceSign 返回 token 与 serviceList）与用户令牌（登录、刷新返回 userToken）
 */
public class Token {

    private String token;

    private String userToken;

    private List<String> serviceList;

    public Token(String token, String userToken) {
        this.token = token;
        this.userToken = userToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserToken() {
        return userToken;
    }

    public List<String> getServiceList() {
        return serviceList;
    }
}
