/*
 * Holds the email, password and app id sent for a user token login.
 */
package com.elmetra.saasapi.bean.request;

public class UserTokenRequest {

    /**
     * 登录邮箱
     */
    public String email;

    /**
     * 登录密码
     */
    public String pwd;

    /**
     * App id
     */
    public String appId;


}
