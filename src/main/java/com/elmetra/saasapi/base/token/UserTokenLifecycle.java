/*
 * Lets TokenHolder delegate user-token reads and report saves, clears and invalidation.
 */
package com.elmetra.saasapi.base.token;

public interface UserTokenLifecycle {

    String getUserToken();

    void onSaved(String userToken);

    void onClear(String userToken);

    void onInValid(String userToken);

}
