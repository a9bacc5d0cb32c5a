/*
 * A single shared LiveData holding a list of strings, created lazily through a holder class, so
 * all observers and posters use one instance.
 */
package com.elmetra.play.liveData;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class PhotoPickerLiveData extends MutableLiveData<List<String>> {

    private PhotoPickerLiveData() {
    }

    public static PhotoPickerLiveData getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static final PhotoPickerLiveData INSTANCE = new PhotoPickerLiveData();
    }
}
