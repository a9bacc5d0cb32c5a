/*
 * A single shared Integer LiveData, built lazily in a holder class, so each getInstance call
 * returns the same observable value.
 */
package com.elmetra.play.liveData;

import androidx.lifecycle.MutableLiveData;

public class RemoteModeLiveData extends MutableLiveData<Integer> {

    private RemoteModeLiveData() {
    }

    public static RemoteModeLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final RemoteModeLiveData INSTANCE = new RemoteModeLiveData();
    }
}
