/*
 * Describes what a module reports about itself: app version, flavor, MAC, maximum supported
 * height, and four nested groups covering DLNA media kinds, mirror tracks and version,
 * remote-control modes and screen sizes. Every level implements Serializable and exposes public
 * fields, so each nested group must stay Serializable for the whole object to serialize. Each
 * nested class has its own toString, which the outer toString embeds.
 */
package com.elmetra.play.modal;

import java.io.Serializable;

public class ModuleVersionInfo implements Serializable {

    public String appVersion;
    /**
     * 产品标识
     */
    public String flavor;
    public String mac;
    /**
     * 最大支持高度
     */
    public String maxSupportHeight;
    /**
     * These groups may be null, and toString then prints "null" for them.
     */
    public Dlna dlna;
    public Mirror mirror;
    public RemoteControl remoteControl;
    public DeviceInfo deviceInfo;

    public static class Dlna implements Serializable {
        public String photo;
        public String video;
        public String audio;
        public String document;

        @Override
        public String toString() {
            return "Dlna{" +
                    "photo='" + photo + '\'' +
                    ", video='" + video + '\'' +
                    ", audio='" + audio + '\'' +
                    ", document='" + document + '\'' +
                    '}';
        }
    }

    public static class Mirror implements Serializable {
        public String videoTrack;
        public String audioTrack;
        /**
         * The only numeric field in the nested groups; every other field is a string.
         */
        public int version;

        @Override
        public String toString() {
            return "Mirror{" +
                    "videoTrack='" + videoTrack + '\'' +
                    ", audioTrack='" + audioTrack + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    public static class RemoteControl implements Serializable {
        public String keyMode;
        public String gestureMode;
        public String mouseMode;
        public String airMouseMode;
        public String appList;

        @Override
        public String toString() {
            return "RemoteControl{" +
                    "keyMode='" + keyMode + '\'' +
                    ", gestureMode='" + gestureMode + '\'' +
                    ", mouseMode='" + mouseMode + '\'' +
                    ", airMouseMode='" + airMouseMode + '\'' +
                    ", appList='" + appList + '\'' +
                    '}';
        }
    }

    /**
     * Holds two separate string pairs: width and height, and mirrorWidth and mirrorHeight.
     */
    public static class DeviceInfo implements Serializable {
        public String width;
        public String height;
        public String mirrorWidth;
        public String mirrorHeight;

        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    ", mirrorWidth='" + mirrorWidth + '\'' +
                    ", mirrorHeight='" + mirrorHeight + '\'' +
                    '}';
        }
    }

    /**
     * Omits maxSupportHeight from the output.
     */
    @Override
    public String toString() {
        return "ModuleVersionInfo{" +
                "appVersion='" + appVersion + '\'' +
                ", mac=" + mac + '\'' +
                ", flavor=" + flavor + '\'' +
                ", dlna=" + dlna + '\'' +
                ", mirror=" + mirror + '\'' +
                ", remoteControl=" + remoteControl + '\'' +
                ", deviceInfo=" + deviceInfo + '\'' +
                '}';
    }
}
