/*
 * Runs both ends of mirroring through static state shared by the whole process. On the receiving
 * side, startSocketServer starts a TCP server and a UDP audio server that fill one shared
 * DataPackList, which VideoPlayThread and VoicePlayThread read. startPlayer and stopPlayer post
 * delayed messages to a main-thread handler that opens or finishes WatchContentActivity. On the
 * sending side, startSendServer writes the Config, connects a VideoSocketProxy and a UDP audio
 * client, then builds a screen or camera sender chosen by currMirrorType. stopSendServer tears the
 * sending side down, keeping the connection when only the camera changes.
 */
package com.elmetra.mirror.manager;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import com.elmetra.base.BaseContracts;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.NetworkUtil;
import com.elmetra.mirror.manager.P.AVideoSender;
import com.elmetra.mirror.manager.P.CameraAudioSender;
import com.elmetra.mirror.manager.P.CameraVideoSender;
import com.elmetra.mirror.manager.P.IAudioSender;
import com.elmetra.mirror.manager.P.OneScreenAudioSender;
import com.elmetra.mirror.manager.P.OneScreenVideoSender;
import com.elmetra.mirror.manager.P.OneScreenVideoSender2;
import com.elmetra.mirror.manager.P.VideoPlayThread;
import com.elmetra.mirror.manager.P.VoicePlayThread;
import com.elmetra.mirror.manager.eshare.MediaProjectCtrl;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.manager.server.SocketAudioClientThread;
import com.elmetra.mirror.manager.server.SocketAudioServerThread;
import com.elmetra.mirror.manager.server.SocketAudioUDPClientThread;
import com.elmetra.mirror.manager.server.SocketLogUtil;
import com.elmetra.mirror.manager.server.SocketServerThread;
import com.elmetra.mirror.manager.server.SocketUDPAudioServerThread;
import com.elmetra.mirror.manager.server.SocketVideoClientThread;
import com.elmetra.mirror.manager.util.Config;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.mirror.view.activity.WatchContentActivity;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;

import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MirrorManager {

    private static AppCallback mAppCallback;
    /**
     * Holds SCREEN_MIRROR or CAMERA_MIRROR; the sender builders test only for CAMERA_MIRROR, so
     * any other value, including the default 0, builds screen senders.
     */
    private static int currMirrorType;
    private static IVideoMirrorCallback mIVideoMirrorCallback;
    /**
     * Mirror to FLAVOR
     */
    private static String FLAVOR;

    public static final int SCREEN_MIRROR = 0x001;
    public static final int CAMERA_MIRROR = 0x002;

    private static ExecutorService executorService = Executors.newCachedThreadPool();
    private static SocketServerThread socketServerThread;
    private static SocketAudioServerThread socketAudioServerThread;
    private static SocketUDPAudioServerThread socketUDPAudioServerThread;

    private static MediaProjection mediaProjection;
    private static Surface surface;
    private static Surface surfaceFor720x1280;
    /**
     * One queue shared by the socket server threads that fill it and the play threads that drain
     * it; stopVideoPlayer empties it between sessions.
     */
    private static DataPackList dataPackList = new DataPackList(false, true);
    private static VideoPlayThread mediaPlayThread;
    private static VoicePlayThread voicePlayThread;
    private static Context mContext;

    public static final int MSG_START_WATCH_ACTIVITY = 100;
    public static final int MSG_STOP_WATCH_ACTIVITY = 101;

    public static DataPackList getDataPackList() {
        return dataPackList;
    }

    public static Context getmContext() {
        return mContext;
    }
    public enum Clarity {
        CLARITY_1080P("1080P", 1920, 1080),
        CLARITY_720P("720P", 1280, 720),
        CLARITY_480P("480P", 960, 540);

        public final String name;
        public final int width;
        public final int height;
        Clarity(String name, int width, int height) {
            this.name = name;
            this.width = width;
            this.height = height;
        }
    }
    /**
     * Kept here by setClarity and read back by getClarity; the config built in this class does not
     * use it.
     */
    private static Clarity mClarity = Clarity.CLARITY_720P;
    private static int mMaxSupportHeight = 1280;// default 1280
    public static String getFLAVOR() {
        // the app's flavour, unless setFLAVOR gave another
        if (FLAVOR == null) FLAVOR = BaseApplication.getInstance().getFlavorName();
        return FLAVOR;
    }

    public static void setFLAVOR(String FLAVOR) {
        MirrorManager.FLAVOR = FLAVOR;
    }

    public static boolean unSupportWhileOutputBuffer = false;
    public static boolean isStopping = false;
    public static String unSupportFLAVOR = "Cultraview";
    public static String unSupportOutputBufferFLAVOR = "Hikeen,ChipTrip,AAXA_H700";

    public static void setUnSupportOutputBufferFLAVOR(boolean unSupportOutputBufferFLAVOR) {
        MirrorManager.unSupportWhileOutputBuffer = unSupportOutputBufferFLAVOR;
    }

    /**
     * Bound to the main looper so starting and finishing the activity run on the UI thread,
     * whichever socket thread posts the message.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_WATCH_ACTIVITY:
                    SocketLogUtil.d("WatchContentActivity MSG_START_WATCH_ACTIVITY:" + (WatchContentActivity.instance!=null) + "," + "isStopping:" + isStopping);
                    //Activity not finished
                    if (isStopping && WatchContentActivity.instance != null) {
                        handler.sendEmptyMessageDelayed(MSG_START_WATCH_ACTIVITY, 100);
                    } else if (!isStopping && WatchContentActivity.instance != null) {
                        isStopping = false;
                    } else {
                        isStopping = false;
                        // No activity exists, so the screen saver is left before launching;
                        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
                        DeviceUtil.exitSaverScreen(mContext);
                        Intent intent = new Intent(mContext, WatchContentActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                    break;
                case MSG_STOP_WATCH_ACTIVITY:
                    // Sets isStopping before finish so a start message that arrives while the
                    // activity is closing takes the retry path above.
                    if (WatchContentActivity.instance != null) {
                        isStopping = true;
                        SocketLogUtil.d("WatchContentActivity MSG_STOP_WATCH_ACTIVITY:" + (WatchContentActivity.instance!=null) + "," + "isStopping:" + isStopping);
                        WatchContentActivity.instance.finish();
                        stopVideoPlayer();
                    }
                    break;
                default:break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Pending start and stop messages are removed first, so only the newest request runs; a start
     * followed within 100 ms by a stop never opens the activity.
     */
    public static void startPlayer(Socket mirrorSocket) {
        if (mAppCallback!=null) {
            mAppCallback.onStartMirror(mirrorSocket);
        }
        SocketLogUtil.d("WatchContentActivity startPlayer:" + (WatchContentActivity.instance != null) );
        handler.removeMessages(MSG_START_WATCH_ACTIVITY);
        handler.removeMessages(MSG_STOP_WATCH_ACTIVITY);
        handler.sendEmptyMessageDelayed(MSG_START_WATCH_ACTIVITY, 100);
    }

    /**
     * Uses a shorter 20 ms delay than startPlayer, and also cancels any start still waiting in the
     * queue.
     */
    public static void stopPlayer() {
        if (mAppCallback!=null) {
            mAppCallback.onStopMirror();
        }
        SocketLogUtil.d("WatchContentActivity stopPlayer:" + (WatchContentActivity.instance!=null));
        handler.removeMessages(MSG_START_WATCH_ACTIVITY);
        handler.removeMessages(MSG_STOP_WATCH_ACTIVITY);
        handler.sendEmptyMessageDelayed(MSG_STOP_WATCH_ACTIVITY, 20);
    }

    public static void setMediaProjection(MediaProjection mediaProjection){
        MirrorManager.mediaProjection = mediaProjection;
        MediaProjectCtrl.getIns().setMediaProject(mediaProjection);
    }

    /**
     * Throws instead of returning null, so the sender builders fail into their catch blocks when
     * no projection was set.
     */
    public static MediaProjection getMediaProjection() throws Exception{
        if (mediaProjection == null) {
            throw new Exception("MediaProjection Not Set!");
        }
        return mediaProjection;
    }

    public static Surface getSurface() {
        return surface;
    }

    public static void setSurface(Surface surface) {
        MirrorManager.surface = surface;
    }

    public static Surface getSurfaceFor720x1280() {
        return surfaceFor720x1280;
    }

    public static void setSurfaceFor720x1280(Surface surfaceFor720x1280) {
        MirrorManager.surfaceFor720x1280 = surfaceFor720x1280;
    }

    /**
     * startSocketServer
     * for video
     * @param port  port
     */
    public static void startSocketServer(Context context, int port, AppCallback callback){
        mContext = context;
        mAppCallback = callback;
        if (socketServerThread == null) {
            socketServerThread = new SocketServerThread(port, context);
            socketServerThread.setDataPackList(dataPackList);
            socketServerThread.start();
            socketUDPAudioServerThread = new SocketUDPAudioServerThread(BaseContracts.MIRROR_AUDIO_UDP_PORT);
            socketUDPAudioServerThread.setDataPackList(dataPackList);
            socketUDPAudioServerThread.start();
        }
    }

    /**
     * Creates the play thread once; while one exists, a new session resets it instead of starting
     * a second reader on the same queue.
     */
    public static void startVideoPlay(){
        if (mediaPlayThread == null){
            mediaPlayThread = new VideoPlayThread(dataPackList);
            mediaPlayThread.start();
        } else {
            mediaPlayThread.reset();
        }
    }

    public static void resetVideoPlay(){
        if (mediaPlayThread != null) {
            mediaPlayThread.reset();
        }
    }

    /**
     * Same create-once-or-reset pattern as startVideoPlay, for the voice thread.
     */
    public static void resetVoicePlayer(){
        if (voicePlayThread == null) {
            voicePlayThread = new VoicePlayThread(dataPackList);
            voicePlayThread.start();
        } else {
            voicePlayThread.reset();
        }
    }

    /**
     * Surfaces are nulled and the queue cleared before the threads exit, and the fields are nulled
     * so the next startVideoPlay or resetVoicePlayer builds new threads.
     */
    public static void stopVideoPlayer(){
        SocketLogUtil.d("stopVideoPlayer");
        setSurface(null);
        setSurfaceFor720x1280(null);
        if (dataPackList != null) {
            dataPackList.clear();
        }

        if (voicePlayThread != null) {
            voicePlayThread.exit();
            voicePlayThread = null;
        }

        if (mediaPlayThread != null) {
            mediaPlayThread.exit();
            mediaPlayThread = null;
        }

    }

    /**
     * Calls the static onActivityFinish hooks only when the matching server thread exists, after
     * stopping local playback.
     */
    public static void airPlayerReset(){
        SocketLogUtil.d("airPlayerReset");
        stopVideoPlayer();
        if (socketServerThread != null) {
            SocketServerThread.onActivityFinish();
        }
        if (socketAudioServerThread != null) {
            SocketAudioServerThread.onActivityFinish();
        }

    }

    public static void stopSocketServer(){
        if (null != socketServerThread) {
            socketServerThread.exit();
            socketServerThread = null;
        }
        if (null != socketAudioServerThread) {
            socketAudioServerThread.exit();
            socketAudioServerThread = null;
        }
        if (null != socketUDPAudioServerThread) {
            socketUDPAudioServerThread.exit();
            socketUDPAudioServerThread = null;
        }
        executorService.shutdown();
    }

    private static boolean isOldVersion = false;

    public static void setIsOldVersion(boolean isOldVersion) {
        MirrorManager.isOldVersion = isOldVersion;
        LogUtil.e("setIsOldVersion", "setIsOldVersion:" + isOldVersion);
    }

    public static boolean isIsOldVersion() {
        return isOldVersion;
    }

    /**
     * Sizes the stream from the display; for example a 720x1200 screen takes the first branch and
     * becomes 720x1280 (960x540 when isOldVersion), while a 1080x2340 screen becomes 1080x1920
     * (1280x720 when isOldVersion). The config is saved before returning.
     */
    public static void setMirrorConfig(Context context, int version) {
        Config config = Config.Companion.getConfig(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        //WxH less than 1280,so resize it at 720*1280 or 540*960
        int height = context.getResources().getDisplayMetrics().heightPixels;
        if (height < 1280 && width < 1280) {
            config.setWidth(isOldVersion ? 960 : 720);
            config.setHeight(isOldVersion ? 540 : 1280);
            config.setVideoBitrate(1024 * 1024 * 4);
        } else {
            //Full-HD
            config.setWidth(!isOldVersion ? 1080 : 1280);
            config.setHeight(!isOldVersion ? 1920 : 720);
            config.setVideoBitrate(!isOldVersion ? 1024 * 1024 * 5 : 1024 * 1024 * 4); // old:4M;new 5M
        }
        config.setVideoFrameRate(60);
        config.setVideoBitrate(1024 * 1024 * 5);
        config.setMirrorVersion(version);
        Config.Companion.saveConfig(context, config);
    }

    public static void setCurrMirrorType(int currMirrorType) {
        MirrorManager.currMirrorType = currMirrorType;
    }

    private static Size tvSize;

    public static void setTvSize(Size mTvSize) {
        tvSize = mTvSize;
    }

    public static Size getTvSize() {
        return tvSize;
    }

    static SocketProxy socketProxy;
    static SocketProxy socketProxyAudio;
    private static SocketVideoClientThread socketVideoClientThread;
    private static SocketAudioClientThread socketAudioClientThread;
    private static SocketAudioUDPClientThread socketAudioUDPClientThread;
    private static AVideoSender videoSender;
    private static IAudioSender audioSender;
    /**
     * socket to Server Proxy
     */

    public static void startSendServer(Context context, String ip, int port, Size sendSize, boolean isVoiceOpen, IVideoMirrorCallback callback) {
        mIVideoMirrorCallback = callback;
        mContext = context;
        Config config = Config.Companion.getConfig(context);
        if (sendSize != null) {
            config.setWidth(sendSize.getWidth());
            config.setHeight(sendSize.getHeight());
            Config.Companion.saveConfig(context, config);
        } else {
            setMirrorConfig(context, config.getMirrorVersion());
        }

        config = Config.Companion.getConfig(context);
        LogUtil.d("Config.Companion", config.toString());

        // An existing proxy is reused, so a camera switch that kept the connection does not
        // reconnect.
        if (socketProxy == null) {
            socketProxy = new VideoSocketProxy(ip, port);
            socketProxy.setIVideoMirrorCallback(callback);
            // a TV that can't be reached ends the share at once
            if (!socketProxy.connect()) {
                socketProxy = null;
                callback.socketDisconnected();
                return;
            }
        }
        initVideoSender(config);

        // The UDP audio client and audio sender are created only once per connection; after a
        // camera-only stop they survive and are not rebuilt here.
        if (socketAudioUDPClientThread == null) {
            socketAudioUDPClientThread = new SocketAudioUDPClientThread(ip, BaseContracts.MIRROR_AUDIO_UDP_PORT);
            try {
                socketAudioUDPClientThread.start();
                initAudioSender(config, isVoiceOpen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Camera audio takes no projection and honours isVoiceOpen; screen audio needs the projection
     * and throws if none is set. Failures are only logged, leaving audioSender as it was.
     */
    private static void initAudioSender(Config config, boolean isVoiceOpen) {
        try {
            if (currMirrorType == CAMERA_MIRROR) {
                audioSender = new CameraAudioSender(socketAudioUDPClientThread, config.getChannelMode(),
                        config.getEncodeFormat(), config.getChannelCount(),
                        config.getVoiceByteRate(), config.getVoiceSampleRate(), null);
                ((CameraAudioSender) audioSender).setVoiceOpen(isVoiceOpen);
            } else {//SCREEN_MIRROR
                audioSender = new OneScreenAudioSender(socketAudioUDPClientThread, config.getChannelMode(),
                        config.getEncodeFormat(), config.getChannelCount(),
                        config.getVoiceByteRate(), config.getVoiceSampleRate(), MirrorManager.getMediaProjection());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera senders get the last rotation passed to setVideoRotation; screen senders use
     * OneScreenVideoSender2 when the mirror version is 2, otherwise OneScreenVideoSender. Any
     * Throwable, such as a missing projection, reports a disconnect through the callback.
     */
    private static void initVideoSender(Config config) {
        try {
            if (currMirrorType == CAMERA_MIRROR) {
                videoSender = new CameraVideoSender(socketProxy, config.getWidth(), config.getHeight(),
                        config.getVideoBitrate(), config.getVideoFrameRate(), mIVideoMirrorCallback);
                videoSender.setRotation(curRotation);
            } else {//SCREEN_MIRROR
                if (config.getMirrorVersion() == 2) {
                    videoSender = new OneScreenVideoSender2(socketProxy, MirrorManager.getMediaProjection(), config.getWidth(),
                            config.getHeight(), config.getVideoBitrate(), config.getVideoFrameRate());
                } else {
                    videoSender = new OneScreenVideoSender(socketProxy, MirrorManager.getMediaProjection(), config.getWidth(),
                            config.getHeight(), config.getVideoBitrate(), config.getVideoFrameRate());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (mIVideoMirrorCallback != null) {
                mIVideoMirrorCallback.socketDisconnected();
            }
        }
    }

    /**
     * With onlySwitchCamera true, only the video sender is closed; the socket, UDP thread and
     * audio sender stay up for the next startSendServer call.
     */
    public static void stopSendServer(boolean onlySwitchCamera) {
        if (socketProxy != null && !onlySwitchCamera) {
            socketProxy.close();
            socketProxy = null;
        }

        if (socketAudioUDPClientThread != null && !onlySwitchCamera) {
            socketAudioUDPClientThread.exit();
            socketAudioUDPClientThread = null;
        }

        if (videoSender != null) {
            videoSender.close();
            videoSender = null;
        }

        if (audioSender != null && !onlySwitchCamera) {
            audioSender.exit();
            audioSender = null;
        }

    }

    /**
     * Remembered so a video sender built later starts at the same rotation.
     */
    static int curRotation = 0;

    public static void setVideoRotation(int rotation) {
        MirrorManager.curRotation = rotation;
        if (videoSender != null) {
            videoSender.setRotation(rotation);
        }
    }

    /**
     * Has an effect only for a camera audio sender; screen audio ignores it.
     */
    public static void setVoiceOpen(boolean open) {
        if (audioSender != null && audioSender instanceof CameraAudioSender) {
            ((CameraAudioSender) audioSender).setVoiceOpen(open);
        }
    }

    public static void setClarity(Clarity clarity) {
        mClarity = clarity;
    }

    public static Clarity getClarity() {
        return mClarity;
    }
    public static void setMaxSupportHeight(int maxSupportHeight) {
        MirrorManager.mMaxSupportHeight = maxSupportHeight;
    }
    /**
     * Returns false with no context; otherwise true for any band other than the exact string
     * "5GHz", including an unknown band.
     */
    public static boolean shouldLimitPQ() {
        if (mContext == null) return false;
        // 获取WiFi频带
        String wifiBand = NetworkUtil.getWifiBand(mContext);
        return !"5GHz".equals(wifiBand);
    }

    /**
     * The refresh rate is truncated to an int, so 59.94 Hz becomes 59 and 120 Hz gives true; it
     * reads mContext, which a start call must have set.
     */
    public static boolean shouldLimitFPS() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int refreshRate = (int) windowManager.getDefaultDisplay().getRefreshRate();
        LogUtil.i("MirrorManager", "shouldLimitFPS refreshRate=" + refreshRate);
        return refreshRate > 60;
    }
    /**
     * Wraps each send in a bounded buffer policy: once the buffer refuses a frame, later frames
     * are dropped until a frame the decoder can restart from is accepted.
     */
    private static class VideoSocketProxy extends SocketProxy {
        public VideoSocketProxy(String ip, int port) {
            super(ip, port);
        }

        private boolean startDrop = false;

        @Override
        public boolean send(byte[] data, int len) {
            // Copies only the first len bytes, since the caller's array may be reused and may hold
            // more data than len.
            byte[] newData = Arrays.copyOf(data, len);
            if (startDrop){
                // while dropping, resume only on an IDR/SPS/PPS NAL unit
                int frameFlag = 0;
                // With a four-byte start code the NAL header is byte 4; otherwise the header is
                // read at a fixed offset of 48.
                if (newData[0] == 0 && newData[1] == 0 && newData[2] == 0 && newData[3] == 1) {
                    frameFlag = newData[4];
                } else {
                    frameFlag = newData[48];
                }
                // The low five bits give the H.264 NAL type; for example a header of 0x65 yields 5
                // and resumes sending, while 0x41 yields 1 and is dropped.
                frameFlag = frameFlag & 0x1f;
                if (frameFlag == 5 || frameFlag == 7 || frameFlag == 8) {
                    // Dropping ends only if this frame is accepted; if the buffer is still full,
                    // the next IDR, SPS or PPS frame is tried.
                    if (sendBuffer.offer(newData)){
                        startDrop = false;
                    }
                }
            }else {
                if (!sendBuffer.offer(newData)) {
                    startDrop = true;
                }
            }
            LogUtil.i("VideoSocketProxy", "sendBuffer size=" + sendBuffer.size());
            // Reports success even when the frame was dropped, so the caller never sees a send
            // failure from buffering.
            return true;
        }
    }

    public static void clearData() {
    }

    /**
     * Receiver-side hooks: onStartMirror gets the socket passed to startPlayer, and onStopMirror
     * runs before the stop message is queued.
     */
    public interface AppCallback {
        void onStartMirror(Socket videoSocket);
        void onStopMirror();
    }

}
