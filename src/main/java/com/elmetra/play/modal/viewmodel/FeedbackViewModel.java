/*
 * Collects a feedback submission: types, module, product id, files, content, contact email, user
 * token and device info text.
 */
package com.elmetra.play.modal.viewmodel;

import android.os.Build;

import com.elmetra.play.PlayerApplication;
import com.elmetra.play.util.SharePreferenceUtil;

import java.io.Serializable;

public class FeedbackViewModel extends BaseViewModel implements Serializable {
    /**
     * Prefills the token stored under "user_token" ("" when absent) and the product id from the
     * application. clientType 3 and feedbackType 1 are fixed here, and feedbackModule stays 0
     * until it is set.
     */
    public FeedbackViewModel(){
        userToken = SharePreferenceUtil.getString("user_token", "");
        productId=PlayerApplication.getAppContext().getProductId();
        clientType=3;
        feedbackType=1;
    }

    public int clientType;
    public int feedbackType;
    public int feedbackModule;
    public String productId;
    public String feedbackFiles;
    public String feedbackContent;
    public String contactEmail;
    public String userToken;
    public String feedbackDeviceInfo;
    /**
     * A plain name and URL pair; unlike the outer class, it does not implement Serializable.
     */
    public static class PhotoItemBean {
        // 文件原名称，及需要展示的内容
        public String name;
        //文件上传至后台之后的URL
        public String url;
    }
    public static class DeviceInfo {
        public String deviceName;
        public String uuid;
        public String softwareVersion;
        public String osVersion;
        public String screenResolution;
        public String ip;

        /**
         * Joins brand and device with a space, so brand "X" and device "Y" give "X Y". Every field
         * except osVersion and deviceName starts null.
         */
        public DeviceInfo() {
            this.deviceName = Build.BRAND + " " + Build.DEVICE;
            this.osVersion=Build.VERSION.RELEASE;
        }

        /**
         * Emits key='value' pairs inside braces, printing "null" for unset fields.
         */
        @Override
        public String toString() {
            return "{" +
                    "deviceName='" + deviceName + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", softwareVersion='" + softwareVersion + '\'' +
                    ", osVersion='" + osVersion + '\'' +
                    ", screenResolution='" + screenResolution + '\'' +
                    ", ip='" + ip + '\'' +
                    '}';
        }
    }


}
