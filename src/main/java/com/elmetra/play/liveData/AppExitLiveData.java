/*
 * A process-wide Boolean LiveData, created lazily through a holder class, so every caller of
 * getInstance observes and posts the same value.
 */
package com.elmetra.play.liveData;

import androidx.lifecycle.MutableLiveData;

public class AppExitLiveData extends MutableLiveData<Boolean> {

    private AppExitLiveData() {
    }

    public static AppExitLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final AppExitLiveData INSTANCE = new AppExitLiveData();
    }
}
