/*
 * A singleton that holds the connected TV and sends it remote-control, casting and playback
 * commands. Each command is wrapped in a small XML root/action document. For non-Linux devices it
 * travels as a DLNA seek through DMCManager; for Linux devices it goes over a RemoteClientSocket.
 * setCurrDevice tears down the old heartbeat and socket, then picks the transport from the device
 * type. Every DMC action reports to one shared callback, which feeds the DLNA heartbeat and
 * forwards position and transport replies to the handler passed in last. Media scans and socket
 * work run on a cached thread pool.
 */
package com.elmetra.play.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.elmetra.base.BaseContracts;
import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.bean.MediaInfo;
import com.elmetra.dlna.cling.listener.DLNAControlCallback;
import com.elmetra.dms.R;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.socket.RemoteClientSocket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportInfo;

public class DMSDeviceManager {
    private static final String TAG = "DMSDeviceManager";
    /**
     * Created on first use inside the synchronized getInstance, and it keeps only the application
     * context.
     */
    private static DMSDeviceManager mInstance;
    /**
     * Message what codes used when forwarding DLNA replies to the registered handler.
     */
    public static final int MSG_GET_POSITION_INFO = 100;
    public static final int MSG_GET_TRANSPORT_INFO = 101;
    private Context mContext;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private MediaStoreManager mediaStoreManager;
    /**
     * Static and overwritten by each onGetPositionInfo or getTransportInfo call, so replies go
     * only to the latest caller's handler.
     */
    private static Handler mHandler;
    private Handler homeHandler;

    //当前连接的设备信息
    private DeviceInfo currDevice;
    /**
     * Stores the caller's list itself, not a copy.
     */
    private List<LocalMediaInfo> currentMediaList = new ArrayList<>();
    private IHeartbeatCallback mHeartbeatCallback;

    /**
     * Set in setCurrDevice, and read by every send method to choose between the socket and DLNA.
     */
    private boolean isLinuxTV = false;

    private boolean isMetaMode = false;

    public boolean isMetaMode() {
        return isMetaMode;
    }

    public void setMetaMode(boolean metaMode) {
        isMetaMode = metaMode;
    }

    public void setHomeHandler(Handler homeHandler) {
        this.homeHandler = homeHandler;
    }

    public DeviceInfo getCurrDevice() {
        return currDevice;
    }

    public boolean isLinuxTV() {
        return isLinuxTV;
    }

    private final DLNAHeartbeatManager mDlnaHeartbeatManager;

    /**
     * <!-- DMC dependent methods -->
     */
    private DMCManager mDMCManager;

    private DMSDeviceManager(Context context) {
        this.mContext = context;
        this.mediaStoreManager = MediaStoreManager.getInstance(context);
        this.mDMCManager = DMCManager.getInstance(context);
        mDlnaHeartbeatManager = new DLNAHeartbeatManager(context);
    }

    /**
     * The old heartbeat timer and socket are stopped before anything else, so no traffic for the
     * previous device continues. With a null device only this teardown happens.
     */
    public void setCurrDevice(DeviceInfo currDevice, IHeartbeatCallback heartbeatCallback) {
        mHeartbeatCallback = heartbeatCallback;
        this.currDevice = currDevice;
        mDlnaHeartbeatManager.stopHeartbeat();
        stopRemoteSocket();
        if (currDevice != null) {
            ModuleVersionManager.getInstance(mContext).parseTvVersionConfig(currDevice.getModelDescription());
            // Only the exact, case-sensitive string "Linux" selects the socket transport.
            if (currDevice.getDeviceType().equals("Linux")) {
                isLinuxTV = true;
                // isLinuxTV must be set before this call, because startRemoteSocket checks it.
                startRemoteSocket();
            } else {
                isLinuxTV = false;
            }
            // Sent after the transport is chosen, so it reaches the device by the matching path.
            sendRemoteControlEvent(-1, "COMMAND_SHOW_CONNECTED");
            // A Linux TV can't answer over its write-only socket: HomeFragment's socket heartbeat
            // (HeartBeatManager) judges its liveness instead.
            if (!isLinuxTV) {
                mDlnaHeartbeatManager.startHeartbeat(currDevice, heartbeatCallback);
            }
        }

    }

    public List<LocalMediaInfo> getCurrentMediaList() {
        return currentMediaList;
    }

    public void setCurrentMediaList(List<LocalMediaInfo> currentMediaList) {
        this.currentMediaList = currentMediaList;
    }

    /**
     * Uses the application context, so the singleton does not hold an Activity.
     */
    public synchronized static DMSDeviceManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new DMSDeviceManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * cmd selects the action name: 0 setKey, 1 setString, 2 setInterface, 3 setHeartbeat, -1
     * setCommand. Any other value leaves mData empty, and the empty string is still sent. Example:
     * cmd 3 with "COMMAND_HEARTBEAT=ip" gives an action named setHeartbeat, with eventAction
     * TR_PRESS and that text as keyCode.
     */
    public void sendRemoteControlEvent(int cmd, String keyCode) {
        String mData = "";
        switch (cmd) {
            case 0:
                mData = createRemoteMetadata("setKey", keyCode);
                break;
            case 1:
                mData = createRemoteMetadata("setString", keyCode);
                break;
            case 2:
                mData = createRemoteMetadata("setInterface", keyCode);
                break;
            case 3:
                mData = createRemoteMetadata("setHeartbeat", keyCode);
                break;
            case -1:
                mData = createRemoteMetadata("setCommand", keyCode);
                break;
            default:
                break;
        }
        LogUtil.e("RemoteSocket", "sendData:" + mData + ",isLinuxTV:" + isLinuxTV);
        // For Linux TVs, data is dropped while no socket exists; the socket keeps what comes
        // before its writer runs.
        if (!isLinuxTV) {
            // The XML travels as the seek target. Its result reaches dlnaControlCallback, so a
            // successful send also counts as a heartbeat reply.
            onSeek(mData);
        } else {
            if (null != remoteClientSocket) {
                remoteClientSocket.sendRemoteData(mData);
            }
        }
    }

    public void sendControlAppEvent(String eventAction, String keyCode) {
        // Same as setCommand in sendRemoteControlEvent, except that the caller chooses eventAction
        // instead of TR_PRESS.
        String mData = createRemoteALLMetadata("setCommand", eventAction, keyCode);
        if (!isLinuxTV) {
            onSeek(mData);
        } else {
            if (null != remoteClientSocket) {
                remoteClientSocket.sendRemoteData(mData);
            }
        }
    }

    public void sendRemoteControlMouseMoveEvent(int x, int y, boolean isScroll) {
        // Takes the same transport choice as the other send methods.
        String mData = createRemoteMouseMoveMetadata(x, y, isScroll);
        if (!isLinuxTV) {
            onSeek(mData);
        } else {
            if (null != remoteClientSocket) {
                remoteClientSocket.sendRemoteData(mData);
            }
        }
    }

    private String createRemoteMetadata(String actionName, String keyCode) {
        StringBuilder mData = new StringBuilder();
        mData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>");
        // keyCode is placed into the attribute text exactly as given.
        mData.append(String.format("<action name=\"%s\" eventAction=\"TR_PRESS\" keyCode=\"%s\" />", actionName, keyCode));
        mData.append("</root>");
        LogUtil.e("RemoteSocket", "createRemoteMetadata:" + mData.toString());
        return mData.toString();
    }

    private String createRemoteALLMetadata(String actionName, String eventAction, String keyCode) {
        StringBuilder mData = new StringBuilder();
        mData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>");
        mData.append(String.format("<action name=\"%s\" eventAction=\"%s\" keyCode=\"%s\" />", actionName, eventAction, keyCode));
        mData.append("</root>");
        LogUtil.e("RemoteSocket", "createRemoteMetadata:" + mData.toString());
        return mData.toString();
    }

    private String createRemoteMouseMoveMetadata(int x, int y, boolean isScroll) {
        StringBuilder mData = new StringBuilder();
        mData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>");
        // The isScroll attribute is written only when it is true, so when present its value is
        // always "true". Example: x=12, y=-5, isScroll=false gives x="12" y="-5" with no isScroll
        // attribute.
        if (!isScroll) {
            mData.append(String.format("<action name=\"setEventMoveAction\" eventAction=\"TR_MOVE\" x=\"%s\" y=\"%s\" />", x, y));
        } else {
            mData.append(String.format("<action name=\"setEventMoveAction\" eventAction=\"TR_MOVE\" x=\"%s\" y=\"%s\" isScroll=\"%s\"/>", x, y, isScroll));
        }
        mData.append("</root>");
        LogUtil.e("RemoteSocket", "createRemoteMouseMetadata:" + mData.toString());
        return mData.toString();
    }

    //Remote Control Socket
    private static final String REMOTE_XML_HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?> <root>";
    private static final String REMOTE_XML_FOOTER = "</root>";

    private RemoteClientSocket remoteClientSocket;

    public void startRemoteSocket() {
        // Runs only for a Linux device with no socket yet, and currDevice must be non-null. The
        // field is set before the pool runs connect, so a repeated call does not build a second
        // socket.
        if (isLinuxTV && remoteClientSocket == null) {
            RemoteClientSocket socket = new RemoteClientSocket(currDevice.getIp(), BaseContracts.REMOTE_PORT);
            remoteClientSocket = socket;
            executorService.execute(() -> {
                // connect must finish before start, so both run in this order on one pool thread.
                socket.connect();
                socket.start();
            });
        }
    }

    public void stopRemoteSocket() {
        // The field is cleared at once, so that a start right after this makes a new socket.
        RemoteClientSocket socket = remoteClientSocket;
        remoteClientSocket = null;
        if (socket != null) {
            // exit runs on the pool, so the caller is not blocked.
            executorService.execute(socket::exit);
        }
    }

    public void scanAll() {
        // The scan runs on the shared pool, so the caller returns at once.
        executorService.execute(() -> {
            mediaStoreManager.doScanMediaAll();
        });
    }
    /**
     * scan media, include image,video,audio,document
     */
    public void doScanMedia(String type,IScanResult iScanResult, MarkAble markAble) {
        executorService.execute(() -> {
            // Offloaded to the pool; results are handed to MediaStoreManager's doScanMedia along
            // with iScanResult and markAble.
            mediaStoreManager.doScanMedia(type,iScanResult, markAble);
        });
    }


    public void openDeviceFile(int curItemType, LocalMediaInfo localMediaInfo) {
        // Without a device the user gets a toast and nothing is sent.
        if (currDevice == null) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.device_disconnected));
            return;
        }

        if (isLinuxTV()) {
            // On a Linux TV, current playback is stopped before the new source is set.
            onStop();
        }

            //MediaId为文件路径的Base64编码
            MediaInfo info = new MediaInfo();
            String sourceUrl = localMediaInfo.getLocalPath();

            // The compressed copy replaces the original path only if that file exists on disk.
            if (new File(localMediaInfo.getLocalCompressPath()).exists()) {
                sourceUrl = localMediaInfo.getLocalCompressPath();
            }

            LogUtil.e("LITR_TAG", "sourceUrl:" + sourceUrl);
            // With an empty path only the media type is set on info.
            if (!TextUtils.isEmpty(sourceUrl)) {
                // The id is the Base64 of the path bytes in the platform's default charset.
                // NO_WRAP keeps it on one line without a trailing newline.
                info.setMediaId(Base64.encodeToString(sourceUrl.getBytes(), Base64.NO_WRAP));
                info.setUri(sourceUrl);
                info.setMediaName(localMediaInfo.getFileName());
            }
            info.setMediaType(curItemType);
            // The data source must be set before start, which plays it with the shared callback.
            mDMCManager.setDataSource(info);
            mDMCManager.start(dlnaControlCallback);



    }

    public void onPlay() {
        mDMCManager.play(dlnaControlCallback);
    }


    public void onPause() {
        mDMCManager.pause(dlnaControlCallback);
    }

    public void onStop() {
        mDMCManager.stop(dlnaControlCallback);
    }

    public void onSeek(String mData) {
        mDMCManager.seekTo(mData, dlnaControlCallback);
    }

    public void mute() {
        mDMCManager.mute(true, dlnaControlCallback);
    }

    public void unmute() {
        mDMCManager.mute(false, dlnaControlCallback);
    }

    public void getVolume() {
        mDMCManager.getVolume(dlnaControlCallback);
    }

    public void setVolume(int progress) {
        mDMCManager.setVolume(progress, dlnaControlCallback);
    }

    public void onGetPositionInfo(Handler handler) {
        // The handler is stored before the request, so the reply finds it in onReceived.
        mHandler = handler;
        mDMCManager.getPositionInfo(dlnaControlCallback);
    }

    public void getTransportInfo(Handler handler) {
        mHandler = handler;
        mDMCManager.getTransportInfo(dlnaControlCallback);
    }


    /**
     * Any successful DLNA action counts as a heartbeat reply of an Android TV. A failure clears the
     * flag only if it was set.
     */
    DLNAControlCallback dlnaControlCallback = new DLNAControlCallback() {
        @Override
        public void onSuccess(ActionInvocation invo) {
            LogUtil.d(TAG, "dlnaControlCallback onSuccess");
            // On an Android TV every successful action is a heartbeat reply. The first one after a
            // disconnect also triggers onConnected.
            if (!isLinuxTV) {
                mDlnaHeartbeatManager.setHasHeartBeat(true);
            }
        }

        @Override
        public void onReceived(ActionInvocation invo, Object... objects) {
            LogUtil.e(TAG, "dlnaControlCallback onReceived:" + objects[0].toString());
            // PositionInfo is forwarded whole as MSG_GET_POSITION_INFO. For TransportInfo only the
            // current state is sent, as MSG_GET_TRANSPORT_INFO. With no handler set, the reply is
            // dropped.
            if (objects[0] instanceof PositionInfo && mHandler != null) {
                Message msg = new Message();
                msg.what = MSG_GET_POSITION_INFO;
                msg.obj = (PositionInfo) objects[0];
                mHandler.sendMessage(msg);
            } else if (objects[0] instanceof TransportInfo && mHandler != null) {
                LogUtil.e("onReceived", "transportInfo:" + ((TransportInfo) objects[0]).getCurrentTransportState());
                Message msg = new Message();
                msg.what = MSG_GET_TRANSPORT_INFO;
                msg.obj = ((TransportInfo) objects[0]).getCurrentTransportState();
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onFailure(ActionInvocation invo, int error, String msg) {
            // The error code and message only go to the log; no caller is told.
            LogUtil.e(TAG, "dlnaControlCallback onFailure errorCode:" + error + ",errorMsg:" + msg);

            if (mDlnaHeartbeatManager.getHasHeartbeat()) {
                mDlnaHeartbeatManager.setHasHeartBeat(false);
            }
        }
    };
}
