/*
 * Shared constants for the remote-control feature: device names and command strings, string key
 * codes, network port numbers, integer document-navigation codes, and intent actions for the
 * remote-control service package. The class holds no state or logic and is only read.
 */
package com.elmetra.base;

public class BaseContracts {

    /**
     * message
     */
    public static final String DMR_DEVICE_NAME = "Whale TV";

    public static final String DMR_DEVICE_HOTEL_NAME = "Whale Hotel TV";

    /**
     * Each command value is identical to its constant name.
     */
    public static final String COMMAND_SHOW_CONNECTED = "COMMAND_SHOW_CONNECTED";

    public static final String COMMAND_HEARTBEAT = "COMMAND_HEARTBEAT";

    /**
     * Virtual keyboard button
     */
    public static final String KEYCODE_DPAD_CENTER = "TR_KEY_OK";
    /**
     * Virtual keys are text tokens rather than Android KeyEvent integers, and a constant's name
     * does not always match its token: KEYCODE_HOME is TR_KEY_SMARTTV and KEYCODE_MENU is
     * TR_KEY_OPTION.
     */
    public static final String KEYCODE_DPAD_LEFT = "TR_KEY_LEFT";
    public static final String KEYCODE_DPAD_UP = "TR_KEY_UP";
    public static final String KEYCODE_DPAD_RIGHT = "TR_KEY_RIGHT";
    public static final String KEYCODE_DPAD_DOWN = "TR_KEY_DOWN";
    public static final String KEYCODE_HOME = "TR_KEY_SMARTTV";
    public static final String KEYCODE_MENU = "TR_KEY_OPTION";
    public static final String KEYCODE_BACK = "TR_KEY_BACK";
    /**
     * A back token distinct from KEYCODE_BACK's TR_KEY_BACK.
     */
    public static final String KEYCODE_LINUX_TV_BACK = "TR_KEY_WHALEPLAY_BACK";
    public static final String KEYCODE_CHANNEL_UP = "TR_KEY_CH_UP";
    public static final String KEYCODE_CHANNEL_DOWN = "TR_KEY_CH_DOWN";
    public static final String KEYCODE_VOLUME_UP = "TR_KEY_VOL_UP";
    public static final String KEYCODE_VOLUME_DOWN = "TR_KEY_VOL_DOWN";
    public static final String KEYCODE_VOLUME_MUTE = "TR_KEY_MUTE";
    public static final String KEYCODE_MEDIA_PAUSE = "TR_KEY_PAUSE";
    public static final String KEYCODE_MEDIA_PLAY = "TR_KEY_PLAY";
    public static final String KEYCODE_ENTER = "TR_KEY_ENTER";

    /**
     * alphabetical keys
     */
    public static final String KEYCODE_Z = "TR_KEY_Z";
    public static final String KEYCODE_X = "TR_KEY_X";
    public static final String KEYCODE_C = "TR_KEY_C";
    public static final String KEYCODE_V = "TR_KEY_V";
    public static final String KEYCODE_A = "TR_KEY_A";
    public static final String KEYCODE_S = "TR_KEY_S";
    public static final String KEYCODE_D = "TR_KEY_D";
    public static final String KEYCODE_F = "TR_KEY_F";
    public static final String KEYCODE_DEL = "TR_KEY_DELETE";

    /**
     * function keys
     */
    public static final String KEYCODE_SOURCE = "TR_KEY_SOURCE";
    public static final String KEYCODE_POWER = "TR_KEY_POWER";
    public static final String KEYCODE_PROG_RED = "TR_KEY_RED";
    public static final String KEYCODE_PROG_GREEN = "TR_KEY_GREEN";
    public static final String KEYCODE_PROG_YELLOW = "TR_KEY_YELLOW";
    public static final String KEYCODE_PROG_BLUE = "TR_KEY_BLUE";
    public static final String KEYCODE_INFO = "TR_KEY_INFO";
    public static final String KEYCODE_EPG = "TR_KEY_EPG";
    public static final String KEYCODE_SETTING = "TR_KEY_MAINMENU";
    /**
     * Unlike the TR_KEY_ tokens, the mouse close and open values are bare numeric strings, 1088
     * here and 1089 for KEYCODE_MOUSE_OPEN, so they must be compared as strings, not ints.
     */
    public static final String KEYCODE_MOUSE_CLOSE = "1088";
    public static final String KEYCODE_SLEEP = "TR_KEY_SLEEP";

    public static final String KEYCODE_MOUSE_OPEN = "1089";

    public static final String KEYCODE_MOUSE_LEFT_CLICK = "TR_KEY_MOUSELEFT";


    /**
     * Prefix string VK_, kept separate from the TR_KEY_ tokens above.
     */
    public static final String REMOTE_CONTROL_BASE = "VK_";

    /**
     * Port numbers for remote control and heartbeat; every port in this class is distinct, ranging
     * from 4123 to 62903.
     */
    public static final int REMOTE_PORT = 4123;

    public static final int HEART_BEAT_PORT = 44123;

    // Mirror
    public static final int MIRROR_PORT = 42503;

    public static final int PROGRESS_PORT = 62903;

    // Audio
    public static final int MIRROR_AUDIO_PORT = 42504;
    /**
     * Audio uses two neighbouring ports, 42504 and 42505, right after MIRROR_PORT 42503, one of
     * them named for UDP.
     */
    public static final int MIRROR_AUDIO_UDP_PORT = 42505;

    /**
     * Documents display category
     */
    public static final int DOCUMENT_CONTROL_BASE = 10;

    public static final int GOTO_NEXT = DOCUMENT_CONTROL_BASE + 1;
    public static final int GOTO_PREV = DOCUMENT_CONTROL_BASE + 2;
    public static final int GOTO_TOP = DOCUMENT_CONTROL_BASE + 3;
    public static final int GOTO_BOTTOM = DOCUMENT_CONTROL_BASE + 4;
    public static final int ZOOM_IN = DOCUMENT_CONTROL_BASE + 5;
    public static final int ZOOM_OUT = DOCUMENT_CONTROL_BASE + 6;

    /**
     * XLS_NEXT takes offset 8 and XLS_PREV offset 7, so declaration order here differs from
     * numeric order.
     */
    public static final int XLS_NEXT = DOCUMENT_CONTROL_BASE + 8;
    public static final int XLS_PREV = DOCUMENT_CONTROL_BASE + 7;
    public static final int GOTO_LEFT = DOCUMENT_CONTROL_BASE + 9;
    public static final int GOTO_RIGHT = DOCUMENT_CONTROL_BASE + 10;

    /**
     * Intent action strings that start with the same package prefix held in PKG_NAME.
     */
    public static String START_REMOTE_CONTROL_ACTION = "com.elmetra.remotecontrol.START_REMOTE_CONTROL_SERVICE";
    public static String UPDATE_INJECT_MODEL_ACTION = "com.elmetra.remotecontrol.service.UPDATE_INJECT_MODEL_ACTION";

    //The name of the remote control server package
    public static String PKG_NAME = "com.elmetra.remotecontrol";
}
