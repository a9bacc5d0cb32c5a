/*
 * Generic listener with a typed success payload and a string error.
 */
package com.elmetra.play.network;

public interface IRequestResultCallback<T> {
    void onSuccess(T o);

    void onFail(String e);
}
