/*
 * Provides one process-wide LiveData that posts true whenever the system locale changes. It
 * listens for the locale broadcast only while at least one observer is active, registering in
 * onActive and unregistering in onInactive.
 */
package com.elmetra.saasapi.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

public class LocaleLiveData extends MutableLiveData<Boolean> {
    private static LocaleLiveData localeLiveData;
    private final Context context;
    private LocaleReceiver localeReceiver;
    private IntentFilter intentFilter;

    private LocaleLiveData(Context context) {
        // Keeps the application context, so the singleton does not hold on to the activity or
        // service that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static LocaleLiveData getInstance(Context context) {
        // The instance is created on the first call, and the context passed on later calls is
        // ignored.
        if (localeLiveData == null) {
            localeLiveData = new LocaleLiveData(context);
        }

        return localeLiveData;
    }

    @Override
    protected void onActive() {
        // The receiver and filter are built once and reused on every later activation.
        if (localeReceiver == null) {
            localeReceiver = new LocaleReceiver();
            intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        }
        context.registerReceiver(localeReceiver, intentFilter);
    }

    @Override
    protected void onInactive() {
        context.unregisterReceiver(localeReceiver);
    }

    private static class LocaleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (LocaleLiveData.class) {
                if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                    // postValue hands the update to the main thread. The value is never reset to
                    // false here, so every change simply re-posts true.
                    LocaleLiveData.getInstance(context).postValue(true);
                }
            }
        }
    }


}
