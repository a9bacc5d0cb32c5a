/*
 * Describes one feedback photo by name, URL, file path and Uri.
 */
package com.elmetra.play.modal.bean;

import android.net.Uri;

import java.io.Serializable;

public class FeedbackPhotoBean implements Serializable {
    public FeedbackPhotoBean() {
    }

    public String name;
    public String url;
    public String filePath;
    /**
     * Transient, so Java serialization skips it: a deserialized copy has a null uri while the
     * three strings survive.
     */
    public transient Uri uri;

    @Override
    public String toString() {
        return "FeedbackPhotoBean{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", uri=" + uri +
                '}';
    }
}
