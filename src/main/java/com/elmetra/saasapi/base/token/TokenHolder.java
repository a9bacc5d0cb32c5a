/*
 * Process-wide store, reached through a lazily created singleton, for the token, the user token
 * and related session data. User-token writes and clears are reported to an optional
 * UserTokenLifecycle, and once one is set it also becomes the source getUserToken returns, while
 * the local field still supplies the value passed to its callbacks.
 */
package com.elmetra.saasapi.base.token;

import java.util.List;

public class TokenHolder {

    /**
     * Marker stored when fetching a user token fails; being non-empty, it passes the null and
     * empty checks that guard requests.
     */
    public static String USER_TOKEN_IS_NULL = "user_token_is_null";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile TokenHolder instance;

    private String token;

    private String userToken;

    private long time;

    private long timeStamp;

    private List<String> serviceList;

    private final Object lock = new Object();

    private UserTokenLifecycle userTokenLifecycle;

    private TokenHolder() {

    }

    public static TokenHolder getInstance() {
        if (instance == null) {
            synchronized (TokenHolder.class) {
                if (instance == null) {
                    instance = new TokenHolder();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clearToken() {
        this.token = null;
    }

    public String getUserToken() {
        synchronized (lock) {
            if (userTokenLifecycle != null) {
                return userTokenLifecycle.getUserToken();
            }
            return userToken;
        }
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        onUserTokenSaved();
    }

    public void clearUserToken() {
        // The clear callback runs before the field is nulled, so it receives the outgoing value.
        onUserTokenClear();
        this.userToken = null;
    }

    public boolean isUserTokenInvalid() {
        String userToken = this.userToken;
        // Detects a stored user token whose text contains an HTTP 401 status.
        return userToken != null && userToken.contains("HTTP 401");
    }

    public long getTime() {
        // Zero means unset, so the first read records the current time and later reads return that
        // value until setTime changes it.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public List<String> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<String> serviceList) {
        this.serviceList = serviceList;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserTokenLifecycle(UserTokenLifecycle userTokenLifecycle) {
        this.userTokenLifecycle = userTokenLifecycle;
    }

    public void onUserTokenSaved() {
        synchronized (lock) {
            if (userTokenLifecycle != null) {
                userTokenLifecycle.onSaved(userToken);
            }
        }
    }

    public void onUserTokenClear() {
        synchronized (lock) {
            if (userTokenLifecycle != null) {
                userTokenLifecycle.onClear(userToken);
            }
        }
    }

    public void onUserTokenInValid() {
        synchronized (lock) {
            if (userTokenLifecycle != null) {
                userTokenLifecycle.onInValid(userToken);
            }
        }
    }

}
