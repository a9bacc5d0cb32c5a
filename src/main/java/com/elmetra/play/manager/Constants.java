/*
 * Shared string keys and integer codes for the app. The strings name DLNA steps, media type tags
 * and remote-control modes, and are compared by value wherever they are used. The integers are a
 * QR scan request code with its camera permission list, and cast action flags numbered 301 to 306,
 * so they never overlap the request codes 100 and 104.
 */
package com.elmetra.play.manager;

import android.Manifest;

public class Constants {

    public static final String DLNA_startServer="startServer";
    public static final String DLNA_browseDMSFile="browseDMSFile";
    public static final String DLNA_selectDMRDevice="selectDMRDevice";
    public static final String DLNA_startMediaController="startMediaController";

    public static final String REMOTE_TYPE="remote";
    public static final String CAMERA_TYPE="camera";
    public static final String AUDIO_TYPE="audio";
    public static final String VIDEO_TYPE="video";
    public static final String IMAGE_TYPE="image";
    public static final String DOCU_TYPE="document";

    public static final String REMOTE_CONTROL_GESTURE_MODE="gestureMode";
    public static final String REMOTE_CONTROL_MOUSE_MODE="mouseMode";
    public static final String REMOTE_CONTROL_KEY_MODE="keyMode";
    public static final String REMOTE_CONTROL_AIR_MOUSE_MODE="airMouseMode";
    public static final String REMOTE_CONTROL_APP_LIST="appList";

    /**
     * REQUEST_CODE_QR_SCAN (100) and REQUEST_CODE_SET_QR_RESULT (104) differ, so results of the
     * two requests can be told apart.
     */
    public static final int  REQUEST_CODE_QR_SCAN = 100;
    public static final String[] PERMISSION_QR_SCAN = new String[]{
            Manifest.permission.CAMERA};
    public static final int REQUEST_CODE_SET_QR_RESULT=104;

    /**
     * DLNA cast actionFlag
     */
    public static final int cast_photo = 301;
    public static final int cast_video = 302;
    public static final int cast_screen = 303;
    public static final int cast_audio = 304;
    public static final int cast_file = 305;
    public static final int remote_control = 306;


}
