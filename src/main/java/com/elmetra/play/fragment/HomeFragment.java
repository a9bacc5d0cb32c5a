/*
 * Drives the home screen of a casting client. It finds DLNA renderers on the local network, lets
 * the user pick one, keeps the link alive, and opens media, camera, remote-control or
 * screen-mirroring flows for the chosen TV. Network events, DLNA callbacks and heartbeat callbacks
 * all post to mHandler on the main looper. Its MSG_DEVICE_STATUS case redraws the device panel
 * from currDevice and the lists held in the activity-scoped SharedViewModel. A selection travels
 * through the ViewModel's connected-device LiveData to selectDMR, which starts a socket heartbeat
 * for Linux TVs or connects directly, and the DLNA connect listener then sets currDevice.
 * Mirroring needs the bound MirrorService binder, overlay and capture permissions, and a
 * MediaProjection obtained in onActivityResult before startShare runs.
 */
package com.elmetra.play.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetra.base.BaseContracts;
import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.qrcode.CZXingQrCodeActivity;
import com.elmetra.base.receiver.NetStateChangeObserver;
import com.elmetra.base.receiver.NetStateChangeReceiver;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.PermissionUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.DMCManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.listener.DLNADeviceConnectListener;
import com.elmetra.dlna.cling.listener.DLNARegistryListener;
import com.elmetra.dlna.cling.listener.DLNAStateCallback;
import com.elmetra.dms.R;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.view.activity.Camera2ShareActivity;
import com.elmetra.mirror.view.service.MirrorService;
import com.elmetra.play.PlayerApplication;
import com.elmetra.play.activity.AudioListActivity;
import com.elmetra.play.activity.DocumentTypeListActivity;
import com.elmetra.play.activity.ImageListActivity;
import com.elmetra.play.activity.ProjectionTutorialActivity;
import com.elmetra.play.activity.RemoteControlActivity;
import com.elmetra.play.activity.ScreenCastActivity;
import com.elmetra.play.activity.VideoListActivity;
import com.elmetra.play.adapter.DeviceItemRecyclerAdapter;
import com.elmetra.play.interfaces.ScreenListener;
import com.elmetra.play.litr.LitrManager;
import com.elmetra.play.liveData.AppExitLiveData;
import com.elmetra.play.manager.Constants;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.IHeartbeatCallback;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.modal.ModuleVersionInfo;
import com.elmetra.play.socket.HeartBeatManager;
import com.elmetra.play.util.CommonUtil;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.FloatingWindowHelper;
import com.elmetra.play.widget.HomeMediaView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ExcuteInfoDialogFragment;
import com.elmetra.play.widget.popwindow.OneScreeningPop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HomeFragment extends BaseFragment implements NetStateChangeObserver, ScreenListener.ScreenStateListener {
    /**
     * Filled once by the static block below. Android 13 and later gets the three granular
     * media-read permissions; older releases get the external-storage read and write pair.
     */
    private static final String[] PERMISSIONS_MEDIA_SCAN;
    private static final int DELAY_TIME_SECOND_5 = 5000;
    private static final int DELAY_TIME_SECOND_2 = 2000;
    private static final int DELAY_TIME_SECOND_1 = 1000;
    private static final int DELAY_TIME_MILLION_200 = 200;
    private static final int DELAY_TIME_MILLION_500 = 500;
    private static final int DELAY_TIME_MINUTE_1 = 60000;
    private static final String TAG = "HomeFragment";
    /**
     * Message codes for mHandler. Most posts first remove pending messages of the same code, so a
     * burst of events collapses into one delayed refresh.
     */
    private static final int MSG_DEVICE_STATUS = 1;
    private static final int MSG_REFRESH_STATUS = 7;
    private static final int MSG_NET_WIFI = 8;
    private static final int MSG_NET_MOBILE = 9;
    public static final int MSG_DLNA_RECONNECT = 10;
    public static final int MSG_REFRESH_DEVICES = 11;
    public static final int MSG_HEARTBEAT_CONNECTED = 12;
    public static final int MSG_HEARTBEAT_CONNECT_FAIL = 13;
    public static final int MSG_HEARTBEAT_DISCONNECTED = 14;
    public static final int MSG_DIE = 15;
    /**
     * Request codes passed to permission and activity-result calls; onRequestPermissionsResult and
     * onActivityResult branch on them.
     */
    public static final int REQUEST_CODE_MEDIA_SCAN = 101;
    public static final int REQUEST_CODE_LOCATION = 102;
    public static final int REQUEST_CODE_ALERT_WINDOW = 103;
    public static final int REQUEST_CODE_CAMERA = 105;
    public static final int REQUEST_CODE_SOCKET_RESULT = 106;
    public static final int REQUEST_CODE_AUDIO = 107;
    public static final int REQUEST_MEDIA_PROJECTION = 18;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_MEDIA_SCAN = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            PERMISSIONS_MEDIA_SCAN = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.wifi_status)
    TextView wifiStatus;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_device_list)
    RecyclerView rv_device_list;
    @BindView(R.id.ll_no_mirror)
    LinearLayout ll_no_mirror;
    @BindView(R.id.more_ll)
    LinearLayout more_ll;
    @BindView(R.id.rv_device_rl)
    RelativeLayout rv_device_rl;
    @BindView(R.id.tv_device_wifi)
    TextView tv_device_wifi;
    @BindView(R.id.home_media_view)
    HomeMediaView homeMediaView;
    @BindView(R.id.mirror_rl)
    RelativeLayout mirror_rl;
    @BindView(R.id.tutorial_rl)
    RelativeLayout tutorial_rl;
    @BindView(R.id.wifi_ll)
    LinearLayout wifiLl;
    /**
     * Used only for the camera tile, which streams picture and sound, hence audio recording
     * alongside the camera.
     */
    private final String[] PERMISSION_CAMERA = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private final String PERMISSION_AUDIO = Manifest.permission.RECORD_AUDIO;
    private final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The renderer treated as connected. It is set only by the DLNA connect listener's onConnect
     * and cleared only by selectDMR(null). While it is null, tile clicks and startMirror open the
     * device list instead of acting, and the panel shows its search or pick state.
     */
    private DeviceInfo currDevice;
    private DMCManager mDMCManager;
    private DLNARegistryListener mDLNARegistryListener;
    /**
     * Tile type saved on click so the permission-result callbacks can reopen the same screen after
     * the user grants access. It starts empty, which the media-scan result branch checks for.
     */
    private String currentMediaType = "";
    private SharedViewModel mViewModel;
    private DMSDeviceManager dmsDeviceManager;
    /**
     * Set when a Wi-Fi change arrives while the fragment is not resumed, or when neither Wi-Fi nor
     * mobile is up. onResume consumes it by posting MSG_NET_WIFI, and a readable SSID in
     * initWifiData clears it.
     */
    private boolean needRefreshWifiWhenResume = false;
    private DeviceItemRecyclerAdapter deviceItemRecyclerAdapter;
    private Animator animator_2;
    private ExcuteInfoDialogFragment excuteInfoDialogFragment;
    private HeartBeatManager heartBeatManager;
    private MediaProjectionManager mediaProjectionManager;
    private OneScreeningPop oneScreeningPop;
    private View mLiveView;
    /**
     * Read once in initView from DMSDeviceManager. It switches the title layout and makes
     * initWifiData write the network name into wifiStatus instead of the title's left label.
     */
    private boolean isMetaMode = false;

    @Override
    protected int getSubId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Finishes every activity the application tracks as an active cast screen. It runs when the
     * heartbeat reports the TV lost.
     */
    private void finishTopActivity() {
        for (Activity activity : PlayerApplication.getAppContext().getActiveCastActivities()) {
            activity.finish();
        }
    }

    /**
     * Gates a tile on its permissions before gotoMediaList. Camera and remote skip the all-files
     * check. On Android 11 and later every other type needs all-files access; without it the
     * system settings page opens and the click ends, so the user must tap again. On Android 13 and
     * later a document tile needs nothing further. On Android 10 and below the first branch is
     * skipped entirely.
     */
    private void checkPermissionsOrOnclick(String mediaType) {
        if (mediaType.equals("camera") || mediaType.equals("remote")) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean x = Environment.isExternalStorageManager();
            // check if it has the permission
            if (!x) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if ("document".equals(mediaType)) {
                    gotoMediaList(mediaType);
                    return;
                }
            }
        }

        // Camera asks for PERMISSION_CAMERA under REQUEST_CODE_CAMERA. Every other type, remote
        // included, asks for the media-scan set under REQUEST_CODE_MEDIA_SCAN. For example, a
        // video tile on Android 14 with all-files access requests the READ_MEDIA set with code 101
        // and passes gotoMediaList as the grant callback.
        String[] mPermissions = mediaType.equals("camera") ? PERMISSION_CAMERA : PERMISSIONS_MEDIA_SCAN;
        int code = mediaType.equals("camera") ? REQUEST_CODE_CAMERA : REQUEST_CODE_MEDIA_SCAN;
        PermissionUtil.checkAndRequestMorePermissions(mActivity, mPermissions, code,
                () -> gotoMediaList(mediaType));
    }

    /**
     * Maps a tile type to its screen. The four list types reuse the empty intent through setClass,
     * while camera and remote build new intents. Camera passes the current TV's IP and the mirror
     * port so the camera-share screen knows where to stream; it reads currDevice, which the tile
     * listener checks before this path starts.
     */
    private void gotoMediaList(String mediaType) {
        Intent intent = new Intent();

        switch (mediaType) {
            case "video":
                intent.setClass(mActivity, VideoListActivity.class);
                break;
            case "audio":
                intent.setClass(mActivity, AudioListActivity.class);
                break;
            case "image":
                intent.setClass(mActivity, ImageListActivity.class);
                break;
            case "document":
                intent.setClass(mActivity, DocumentTypeListActivity.class);
                break;
            case "camera":
                intent = new Intent(mActivity, Camera2ShareActivity.class);
                intent.putExtra("ip", currDevice.getIp());
                intent.putExtra("port", BaseContracts.MIRROR_PORT);
                break;
            case "remote":
                intent = new Intent(mActivity, RemoteControlActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    /**
     * Setting null on the show-device-list LiveData is a bare signal. LiveData dispatches every
     * setValue even when the value stays null, so observers react to the emission itself.
     */
    @OnClick(R.id.iv_change)
    void changeDevice() {
        mViewModel.getShowDeviceListMsg().setValue(null);
    }

    /**
     * Checks run in a fixed order. No device opens the device list. A Linux TV only gets a tip. An
     * outdated mirror module stops without a message. A missing MirrorService binder asks for a
     * retry. Missing overlay permission opens the floating-window request. Only after all of these
     * is audio requested, and the capture prompt is shown only when the binder reports server
     * status 2.
     */
    @OnClick(R.id.mirror_rl)
    void startMirror() {
        if (currDevice == null) {
            mViewModel.getShowDeviceListMsg().setValue(null);
            return;
        }
        if (dmsDeviceManager.isLinuxTV()) {
            ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.linux_not_open_tip));
            return;
        }

        if (!ModuleVersionManager.getInstance(mActivity).compareMirrorVersion()) {
            return;
        }
        if (mMirrorBinder == null) {
            ToastUtil.showToast(mActivity, "Please retry!");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mActivity)) {
                FloatingWindowHelper.showFloatingWindowRequire(mActivity);
                return;
            }
        }
        // This request does not block. The capture prompt below starts without waiting for it, and
        // its result, under REQUEST_CODE_AUDIO, is only logged.
        PermissionUtil.checkAndRequestPermission(mActivity, PERMISSION_AUDIO, REQUEST_CODE_AUDIO);
        if (mMirrorBinder.getServerStatus() == 2) {
            try {
                requestCapturePermission();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same list signal as changeDevice, sent from the row that MSG_DEVICE_STATUS shows when more
     * than three filtered devices exist.
     */
    @OnClick(R.id.more_ll)
    void showMoreDevice() {
        mViewModel.getShowDeviceListMsg().setValue(null);
    }

    @OnClick(R.id.tutorial_rl)
    void gotoProjectionTutorial() {
        Intent intent = new Intent(mActivity, ProjectionTutorialActivity.class);
        startActivity(intent);
    }

    /**
     * Clearing the connected device fires the observer into selectDMR(null), which drops
     * currDevice. The filtered list is emptied in place and the scan icon hidden.
     * MSG_DEVICE_STATUS then redraws the panel after 200 ms, in its searching state unless
     * discovery has refilled the lists by then.
     */
    @OnClick(R.id.iv_refresh)
    void refreshDevices() {
        mViewModel.getConnectedDevice().setValue(null);
        clearDeviceList();
        titleView.setRightImgShow(false);
        mHandler.removeMessages(MSG_DEVICE_STATUS);
        mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_MILLION_200);
    }


    /**
     * Keeps the MediaProjectionManager in a field because onActivityResult needs the same manager
     * to turn the returned intent into a MediaProjection. The version check admits API 22 and
     * above. Older releases, and any failure to create or launch the capture intent, get a
     * not-supported toast.
     */
    private void requestCapturePermission() {
        //5.0 以上才允许录屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //发起录屏申请
            try {
                mediaProjectionManager = (MediaProjectionManager) mActivity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
            } catch (Exception e) {
                ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support));
            }
        } else {
            ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.device_not_support));
        }
    }

    /**
     * Runs after a MediaProjection has been handed to MirrorManager. It shows the floating window,
     * tells the mirror service to stream to the TV's IP on the mirror port, and schedules
     * MSG_REFRESH_STATUS in 200 ms so the one-screening pop follows the service's new status. It
     * then adds the 1×1 overlay. With no binder, none of this happens, not even the overlay.
     */
    private void startShare() {
        if (currDevice == null) {
            ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.device_disconnected));
            return;
        }
        if (mMirrorBinder != null) {
            FloatingWindowHelper.showFloatingWindow(mActivity);
            mMirrorBinder.startShare(currDevice.getIp(), BaseContracts.MIRROR_PORT);
            mHandler.removeMessages(MSG_REFRESH_STATUS);
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, DELAY_TIME_MILLION_200);
            addLiveView();
        }
    }

    /**
     * Adds a 1×1 pixel translucent window at the origin. FLAG_NOT_FOCUSABLE and
     * FLAG_NOT_TOUCH_MODAL leave key input, and touches outside it, to whatever lies beneath. This
     * window type needs the draw-over-apps permission that startMirror checks before capture
     * starts. API 26 and later must use TYPE_APPLICATION_OVERLAY; older releases take
     * TYPE_SYSTEM_ALERT.
     */
    private void addLiveView() {
        WindowManager mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.width = 1;
        wmParams.height = 1;
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.x = 0;
        wmParams.y = 0;

        // 实例化
        mLiveView = new View(mActivity);
        mWindowManager.addView(mLiveView, wmParams);
    }

    /**
     * Counterpart of startShare. It is reached from the mirror-state broadcast, the back key, the
     * pop's finish callback and app exit, so each step tolerates a missing binder or overlay. The
     * status refresh in 200 ms lets the pop close once the service reports a different status.
     */
    private void stopShare() {
        if (mMirrorBinder != null) {
            mMirrorBinder.stopShare();
        }
        FloatingWindowHelper.hideFloatingWindow();
        mHandler.removeMessages(MSG_REFRESH_STATUS);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, DELAY_TIME_MILLION_200);
        removeLiveView();
    }

    private void removeLiveView() {
        // WindowManager.removeView rejects a view that is not attached. This check covers a second
        // stop and a stop that comes before any share.
        if (mLiveView != null && mLiveView.isAttachedToWindow()) {
            ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).removeView(mLiveView);
        }
    }

    /**
     * A grant re-runs the action that asked for it: media and camera reopen the saved tile, and
     * location reloads the Wi-Fi label with the dialog allowed. A plain denial shows an
     * explanation whose button asks again. A permanent denial points to the app settings page. The
     * audio result is only logged, since startMirror never waits on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_MEDIA_SCAN:
                PermissionUtil.onRequestMorePermissionsResult(mActivity, PERMISSIONS_MEDIA_SCAN,
                        new PermissionUtil.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                // Empty when the request came from MainActivity's share path, not a tile.
                                if (!currentMediaType.isEmpty()) {
                                    gotoMediaList(currentMediaType);
                                }
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                PermissionUtil.showExplainDialog(mActivity, permission,
                                        (dialog, which) -> PermissionUtil.requestMorePermissions(mActivity, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN));
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                PermissionUtil.showToAppSettingDialog(mActivity,
                                        mActivity.getString(R.string.permission_storage));
                            }
                        });
                break;
            case REQUEST_CODE_LOCATION: {
                PermissionUtil.onRequestMorePermissionsResult(mActivity, PERMISSIONS_LOCATION,
                        new PermissionUtil.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                initWifiData(true);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                PermissionUtil.showExplainDialog(mActivity, permission,
                                        (dialog, which) -> PermissionUtil.requestMorePermissions(mActivity, PERMISSIONS_LOCATION, REQUEST_CODE_LOCATION));
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                PermissionUtil.showToAppSettingDialog(mActivity,
                                        mActivity.getString(R.string.permission_location));
                            }
                        });
                break;
            }
            case REQUEST_CODE_CAMERA:
                PermissionUtil.onRequestMorePermissionsResult(mActivity, PERMISSION_CAMERA,
                        new PermissionUtil.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                gotoMediaList(currentMediaType);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                PermissionUtil.showExplainDialog(mActivity, permission,
                                        (dialog, which) -> PermissionUtil.requestMorePermissions(mActivity, PERMISSION_CAMERA, REQUEST_CODE_CAMERA));
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                PermissionUtil.showToAppSettingDialog(mActivity,
                                        mActivity.getString(R.string.permission_camera) + "、"
                                                + mActivity.getString(R.string.permission_record_audio));
                            }
                        });
                break;
            case REQUEST_CODE_AUDIO:
                LogUtil.i(TAG,"onRequestPermissionsResult:audio permission");
                break;
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled, so declining the capture prompt simply leaves mirroring
     * off. For the capture result, the manager stored by requestCapturePermission converts data
     * into a MediaProjection. An exception or a null result ends quietly; otherwise the projection
     * goes to MirrorManager and startShare begins streaming.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ALERT_WINDOW:
                LogUtil.d(TAG, "onActivityResult granted");
                if (Settings.canDrawOverlays(mActivity)) {
                    LogUtil.d(TAG, "onActivityResult granted");
                    ToastUtil.showToast(mActivity, "onActivityResult granted");
                }
                break;
            case REQUEST_MEDIA_PROJECTION:
                if (data != null) {
                    MediaProjection mediaProjection = null;
                    try {
                        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
                    } catch (Exception e) {

                    }

                    if (mediaProjection == null) {
                        return;
                    }

                    MirrorManager.setMediaProjection(mediaProjection);
                    startShare();

                }
                break;
            default:
                break;
        }
    }

    /**
     * In the foreground a lost network always resets the selection. In the background the reset is
     * skipped when the mirror binder is missing or reports status 2. Otherwise the connected
     * device and filtered list are cleared and the panel redraws one second later.
     */
    @Override
    public void onNetDisconnected() {
        if (PlayerApplication.getAppContext().isAppInForeground()) {
        } else {
            if (mMirrorBinder == null || mMirrorBinder.getServerStatus() == 2) {
                return;
            }
        }
        mViewModel.getConnectedDevice().setValue(null);
        clearDeviceList();
        mHandler.removeMessages(MSG_DEVICE_STATUS);
        mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_SECOND_1);
    }

    /**
     * Switching to mobile data always resets the selection and list, then redraws the panel after
     * one second.
     */
    @Override
    public void onMobileConnected() {
        mViewModel.getConnectedDevice().setValue(null);
        clearDeviceList();
        mHandler.removeMessages(MSG_DEVICE_STATUS);
        mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_SECOND_1);
    }

    /**
     * In the background with a device selected, the reset is skipped when the binder is missing or
     * reports status 2. With no device selected it always proceeds.
     */
    @Override
    public void onWifiConnected() {
        LogUtil.i(TAG, " wifiInfo onWifiConnected");
        if (!PlayerApplication.getAppContext().isAppInForeground()) {
            if(mViewModel.getConnectedDevice().getValue() == null) {
            } else if(mMirrorBinder == null || mMirrorBinder.getServerStatus() == 2) {
                return;
            }
        }

        // Makes the next onResume post MSG_NET_WIFI, which rebuilds the DLNA server and the Wi-Fi
        // label; on screen (as on launch, where the report lands after the first resume) it is
        // posted now.
        needRefreshWifiWhenResume = !isResumed();
        if (isResumed()) {
            mHandler.removeMessages(MSG_NET_WIFI);
            mHandler.sendEmptyMessageDelayed(MSG_NET_WIFI, DELAY_TIME_SECOND_1);
        }
        // The selection and list are dropped, any pending MSG_NET_MOBILE is cancelled so only the
        // Wi-Fi rebuild runs, and the panel redraws after one second.
        mViewModel.getConnectedDevice().setValue(null);
        clearDeviceList();
        mHandler.removeMessages(MSG_NET_MOBILE);
        mHandler.removeMessages(MSG_DEVICE_STATUS);
        mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_SECOND_1);
    }

    @Override
    public void onEthernetConnected() {

    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    @Override
    public void onUserPresent() {

    }

    /**
     * Empties the filtered list in place while holding its LiveData as a monitor, the same lock
     * updateDevice takes while building and handing lists to the adapter. No setValue follows, so
     * device-list observers are not notified.
     */
    private void clearDeviceList() {
        synchronized (mViewModel.getDeviceList()) {
            if (mViewModel.getDeviceList().getValue() != null) {
                mViewModel.getDeviceList().getValue().clear();
            }
        }
    }

    /**
     * Any broadcast with the mirror-state action stops sharing, whatever its extras. It is
     * registered in initListener and removed in unInitData.
     */
    public BroadcastReceiver mirrorServiceStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            stopShare();
        }
    };

    /**
     * Meta mode turns the title into a back-and-title bar with no scan icon or left network label,
     * and shows the separate Wi-Fi row that initWifiData fills instead. The pop, list and
     * animation are built before super.initView runs.
     */
    @Override
    protected void initView(View viewId) {
        isMetaMode = DMSDeviceManager.getInstance(mActivity).isMetaMode();
        if (isMetaMode) {
            titleView.setFinishActivity(true);
            titleView.setRightImgShow(false);
            titleView.setLeftNameShow(false);
            titleView.setTitleText(getString(R.string.main_onecast_text));
            titleView.setLeftImg(R.mipmap.ic_back_black);
            titleView.setLeftShow(true);
            wifiLl.setVisibility(View.VISIBLE);
        }
        initOneScreeningPop();
        setDeviceList();
        startSearchAnim();
        super.initView(viewId);
    }

    /**
     * The pop's finish callback always stops sharing. When the user confirmed, startMirror then
     * runs its full check sequence again to start a new capture.
     */
    private void initOneScreeningPop() {
        oneScreeningPop = new OneScreeningPop(mActivity);
        oneScreeningPop.setOnFinishMirrorInterface(isSureClick -> {
            stopShare();
            if (isSureClick) {
                startMirror();
            }
        });
    }

    /**
     * The adapter starts empty and is refilled by updateDevice. Picking a row only sets the
     * connected device in the ViewModel. The observer's selectDMR does the connecting, and
     * currDevice changes later, when the DLNA connect callback fires.
     */
    private void setDeviceList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv_device_list.setLayoutManager(linearLayoutManager);
        deviceItemRecyclerAdapter = new DeviceItemRecyclerAdapter(new ArrayList<>(), mActivity);
        rv_device_list.setAdapter(deviceItemRecyclerAdapter);
        deviceItemRecyclerAdapter.setiDeviceSelectListener(device -> {
            LogUtil.e(TAG,"homefragment setiDeviceSelectListener device:" + device);
            mViewModel.getConnectedDevice().setValue(device);
        });
    }

    /**
     * The inflated animator plays once, so the end listener restarts it for as long as iv_search
     * is visible. Hiding the icon ends the loop, and the searching branch of MSG_DEVICE_STATUS
     * starts it again.
     */
    private void startSearchAnim() {
        //搜索动画
        animator_2 = AnimatorInflater.loadAnimator(mActivity, R.animator.rotate_search_anim); // 创建属性动画对象
        animator_2.setTarget(iv_search); // 设置动画目标对象
        animator_2.setInterpolator(new LinearInterpolator());//设置为线性插值器
        animator_2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (iv_search != null && iv_search.getVisibility() == View.VISIBLE) {
                    animator_2.start();
                }
            }
        });

        animator_2.start();
    }

    /**
     * Bound to the main looper, so every case may touch views and call LiveData.setValue, which
     * must run on the main thread. DLNA, heartbeat and network callbacks only post here.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Picks one of three panel states. A selected device plus a non-empty unfiltered
                // list shows the mirror card with the device name. A non-empty filtered list with
                // nothing selected shows the device list, with the more row only above three
                // entries: four devices show it, three do not. Anything else shows the searching
                // card and restarts the animation.
                case MSG_DEVICE_STATUS:
                    try {
                        String deviceStr = mActivity.getResources().getString(R.string.main_search_device);
                        if (mViewModel.getAllDeviceList().getValue().size() > 0 && currDevice != null) {
                            // replaceFirst treats the prefix as a regular expression and removes
                            // only its first match, so a name without it is shown unchanged.
                            deviceStr = currDevice.getName().replaceFirst("Whale TV_", "");
                            rv_device_rl.setVisibility(View.GONE);
                            mirror_rl.setVisibility(View.VISIBLE);
                            iv_search.setVisibility(View.GONE);
                            iv_change.setVisibility(View.VISIBLE);
                            iv_refresh.setVisibility(View.VISIBLE);
                        } else if (mViewModel.getDeviceList().getValue().size() > 0 && currDevice == null) {
                            deviceStr = mActivity.getResources().getString(R.string.main_select_search_device);
                            rv_device_rl.setVisibility(View.VISIBLE);
                            mirror_rl.setVisibility(View.GONE);
                            iv_search.setVisibility(View.VISIBLE);
                            iv_change.setVisibility(View.GONE);
                            more_ll.setVisibility(View.GONE);

                            if (mViewModel.getDeviceList().getValue().size() > 3) {
                                more_ll.setVisibility(View.VISIBLE);
                            }
                            iv_refresh.setVisibility(View.VISIBLE);
                        } else {
                            deviceStr = mActivity.getResources().getString(R.string.main_search_device);
                            rv_device_rl.setVisibility(View.GONE);
                            mirror_rl.setVisibility(View.VISIBLE);
                            iv_search.setVisibility(View.VISIBLE);
                            iv_change.setVisibility(View.GONE);
                            if (animator_2 != null) {
                                animator_2.start();
                            }
                            iv_refresh.setVisibility(View.GONE);
                        }

                        // Text is written only when it changes. setSelected(true) is what lets a
                        // single-line marquee TextView scroll.
                        if (tv_device_wifi != null) {
                            if (!tv_device_wifi.getText().equals(deviceStr)) {
                                tv_device_wifi.setText(deviceStr);
                                tv_device_wifi.setSelected(true);//像marquee一样滚动,像跑马灯一样跑字
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Syncs the one-screening pop and ScreenCastActivity's static flag with the
                // service. Status 1 sets the flag and shows the pop unless the activity is
                // finishing; any other status, or a missing binder, clears the flag and dismisses
                // the pop.
                case MSG_REFRESH_STATUS:
                    if (mMirrorBinder != null && mMirrorBinder.getServerStatus() == 1) {
                        if (oneScreeningPop != null && mActivity != null && !mActivity.isFinishing()) {
                            oneScreeningPop.showPop();
                        }

                        ScreenCastActivity.isOneScreening = true;
                    } else {
                        ScreenCastActivity.isOneScreening = false;
                        oneScreeningPop.dismiss();
                    }
                    break;
                // Both network codes rebuild the DLNA stack and refresh the network label without
                // the Wi-Fi-off dialog, then fall through into the MSG_REFRESH_DEVICES case, which
                // ends at its break.
                case MSG_NET_WIFI:
                case MSG_NET_MOBILE:
                    initDmsServer();
                    try {
                        initWifiData(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case MSG_REFRESH_DEVICES:
                    break;
                // Posted by the heartbeat's onConnected, so a Linux TV's DMR connection starts
                // only after it answers the heartbeat.
                case MSG_HEARTBEAT_CONNECTED:
                    DeviceInfo info = (DeviceInfo) msg.obj;
                    connectDMR(info);
                    break;
                // Both heartbeat failures end the session in the same way: the selection is
                // cleared, the heartbeat closed, the list emptied, and cast screens finished. The
                // panel then redraws after 200 ms, and a toast appears while the fragment is still
                // attached.
                case MSG_HEARTBEAT_CONNECT_FAIL:
                case MSG_HEARTBEAT_DISCONNECTED:
                    LogUtil.d(TAG, "MSG_HEARTBEAT_DISCONNECTED");
                    mViewModel.getConnectedDevice().setValue(null);
                    clearHeartbeatManager();
                    clearDeviceList();
                    finishTopActivity();
                    mHandler.removeMessages(MSG_DEVICE_STATUS);
                    mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_MILLION_200);
                    if (!HomeFragment.this.isDetached()) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.tv_disconnect));
                    }
                    break;
                case MSG_DIE:
                    if (!PlayerApplication.getAppContext().isAppInForeground()
                            && (oneScreeningPop == null || !oneScreeningPop.isShowing())) {
                        PlayerApplication.getAppContext().getActiveCastActivities().size();
                    }
                    break;
            }
        }
    };

    /**
     * Calls bye, stop and clear in that order, then drops the reference so later calls do nothing
     * until selectDMR starts a new heartbeat.
     */
    private void clearHeartbeatManager() {
        if (heartBeatManager != null) {
            heartBeatManager.bye();
            heartBeatManager.stop();
            heartBeatManager.clear();
            heartBeatManager = null;
        }
    }

    /**
     * Relays events to mHandler instead of acting on them, so session changes run on the main
     * thread. The same callback is handed to DMSDeviceManager in onConnect and invoked by the DLNA
     * disconnect listener.
     */
    private final IHeartbeatCallback mHeartbeatCallback = new IHeartbeatCallback() {
        @Override
        public void onConnected(DeviceInfo device) {
            LogUtil.d(TAG, "IHeartbeatCallback onConnected");
            Message msg = mHandler.obtainMessage(MSG_HEARTBEAT_CONNECTED);
            msg.obj = device;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onConnectFail() {
            LogUtil.d(TAG, "IHeartbeatCallback onConnectFail");
            mHandler.sendEmptyMessage(MSG_HEARTBEAT_CONNECT_FAIL);
        }

        @Override
        public void onDisconnected() {
            LogUtil.d(TAG, "IHeartbeatCallback onDisconnected");
            mHandler.sendEmptyMessage(MSG_HEARTBEAT_DISCONNECTED);
        }
    };

    /**
     * Undoes the receiver and observer registrations made in initListener and the DLNA setup from
     * initDmsServer. It runs from onDetach.
     */
    private void unInitData() {
        mActivity.unregisterReceiver(mirrorServiceStateReceiver);
        NetStateChangeReceiver.unRegisterReceiver(mActivity);
        NetStateChangeReceiver.unRegisterObserver(this);
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener);
        DLNAManager.getInstance().destroy();
    }

    /**
     * Registers the network and screen listeners and the mirror-state receiver, obtains the
     * SharedViewModel from the host activity so other screens of that activity share it, then
     * wires the UI callbacks. Many callbacks and handler cases dereference mViewModel, which is
     * created here.
     */
    @Override
    protected void initListener() {

        NetStateChangeReceiver.registerReceiver(mActivity);
        NetStateChangeReceiver.registerObserver(this);
        new ScreenListener(mActivity).begin(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.Mirror.Service.State");
        mActivity.registerReceiver(mirrorServiceStateReceiver, filter);

        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SharedViewModel.class);
        // Every new connected-device value, null included, runs selectDMR. This is how list taps,
        // refreshes and auto-connect all reach the connection code.
        mViewModel.getConnectedDevice().observe(HomeFragment.this, this::selectDMR);
        mViewModel.getDeviceList().observe(HomeFragment.this, devices -> {
            // The title's right-hand scan icon shows only while at least one filtered device
            // exists.
            titleView.setRightImgShow(!devices.isEmpty());

        });
        // With no device selected, a tile opens the device list instead. Otherwise the type is
        // saved for the permission-result path before the checks run.
        homeMediaView.setOnItemClickListener((mediaType, v) -> {
            if (currDevice == null) {
                mViewModel.getShowDeviceListMsg().setValue(null);
                return;
            }

            currentMediaType = mediaType;

            checkPermissionsOrOnclick(mediaType);
        });

        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onCenterClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The QR scanner is started from the host activity with code 104, so its result
                // reaches the activity's onActivityResult, not this fragment's.
                PermissionUtil.checkAndRequestMorePermissions(mActivity, Constants.PERMISSION_QR_SCAN, 100, () -> {
                    Intent intent = new Intent(mActivity, CZXingQrCodeActivity.class);
                    getActivity().startActivityForResult(intent, 104);
                });
            }
        });

        // On app exit, sharing stops and the mirror service is unbound. Throwable is caught so a
        // failure here does not propagate out of the observer.
        AppExitLiveData.getInstance().observe(this, appInfo -> {
            try {
                stopShare();
                if (mMirrorBinder != null) {
                    mActivity.unbindService(myServiceConnection);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
        super.initListener();
    }

    /**
     * Each start rechecks location permission, which also refreshes the Wi-Fi label once granted.
     * It also cancels any pending MSG_DIE, and starts and binds MirrorService again.
     */
    @Override
    public void onStart() {
        super.onStart();
        checkLocationPermissions();
        mHandler.removeMessages(MSG_DIE);

        startMirrorService();
    }

    /**
     * Consumes a Wi-Fi refresh deferred while the fragment was not resumed by posting MSG_NET_WIFI
     * in one second, then resumes DLNA; onPause pauses it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            if (needRefreshWifiWhenResume) {
                needRefreshWifiWhenResume = false;
                LogUtil.d(TAG, " wifiInfo needRefreshWifiWhenResume");
                mHandler.removeMessages(MSG_NET_WIFI);
                mHandler.sendEmptyMessageDelayed(MSG_NET_WIFI, DELAY_TIME_SECOND_1);
            }
        }

        DLNAManager.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DLNAManager.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Android withholds the connected Wi-Fi SSID from apps without location permission. On grant,
     * initWifiData runs with the Wi-Fi-off dialog allowed.
     */
    private void checkLocationPermissions() {
        PermissionUtil.checkAndRequestMorePermissions(mActivity, PERMISSIONS_LOCATION,
                REQUEST_CODE_LOCATION, () -> initWifiData(true));
    }

    /**
     * Null until MirrorService binds, and null again after it disconnects. startMirror,
     * startShare, stopShare and the status refresh all check it before use.
     */
    private MirrorService.MyBinder mMirrorBinder;
    /**
     * Both connect and disconnect schedule MSG_REFRESH_STATUS in 200 ms, so the pop and the static
     * screening flag follow the binder's current state.
     */
    private final ServiceConnection myServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d(TAG, "myServiceConnection onServiceConnected");
            mMirrorBinder = (MirrorService.MyBinder) service;
            mHandler.removeMessages(MSG_REFRESH_STATUS);
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, DELAY_TIME_MILLION_200);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d(TAG, "myServiceConnection onServiceDisconnected");
            mMirrorBinder = null;
            mHandler.removeMessages(MSG_REFRESH_STATUS);
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, DELAY_TIME_MILLION_200);
        }
    };

    /*
    启动
     */
    private void startMirrorService() {
        // On Android 10 and later, the foreground-service-type extra is added under the androidx
        // key. The service is started with startForegroundService on Android 8 and later, then
        // bound with BIND_AUTO_CREATE so the binder arrives in myServiceConnection.
        Intent mirrorService = new Intent(mActivity, MirrorService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mirrorService.putExtra("androidx.core.app.EXTRA_FOREGROUND_SERVICE_TYPE", 0x20);
        }

        // 适配android 8.0，启动前台应用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.startForegroundService(mirrorService);
        } else {
            mActivity.startService(mirrorService);
        }
        mActivity.bindService(mirrorService, myServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Rebuilds DLNA from scratch on each network message. The old registry listener is
     * unregistered and the manager destroyed before init, so repeated events do not stack
     * listeners. Once the manager reports connected, initDlna registers a fresh listener and
     * browsing starts.
     */
    private void initDmsServer() {
        dmsDeviceManager = DMSDeviceManager.getInstance(mActivity);
        dmsDeviceManager.setHomeHandler(mHandler);
        DLNAManager.getInstance().unregisterListener(mDLNARegistryListener);
        DLNAManager.getInstance().destroy();
        DLNAManager.getInstance().init(mActivity, new DLNAStateCallback() {
            @Override
            public void onConnected() {
                LogUtil.d("DLNAManager", "onConnected");
                initDlna();
                DLNAManager.getInstance().startBrowser();
            }

            @Override
            public void onDisconnected() {
                LogUtil.d(TAG, "DLNAManager ,onDisconnected");
            }

            // Parses the response as a JSON array of AppInfo and publishes it through
            // runOnUiThread, because LiveData.setValue must run on the main thread.
            @Override
            public void onResult(String uri, String response) {
                LogUtil.e("DLNAManager", "onResult uri: " + uri + ",response:" + response);
                List<AppInfo> recentUseAppList = new Gson().fromJson(response, new TypeToken<List<AppInfo>>() {
                }.getType());
                mActivity.runOnUiThread(() -> mViewModel.getAppList().setValue((ArrayList) recentUseAppList));

            }
        });
    }

    /**
     * Runs when the DMC connection succeeds. A device counts as the same only when both its UUID
     * and model description match currDevice, read before it is reassigned, and only a different
     * device clears the recent-app list. Mirror settings come from the TV's module info when
     * present, with width and height strings parsed by Integer.parseInt; otherwise version 1 is
     * set.
     */
    private final DLNADeviceConnectListener dlnaDeviceConnectListener = new DLNADeviceConnectListener() {
        @Override
        public void onConnect(DeviceInfo info, int state) {
            boolean isSameDevice = false;
            if (currDevice != null && info.getUUID().equals(currDevice.getUUID()) && info.getModelDescription().equals(currDevice.getModelDescription())) {
                isSameDevice = true;
            }

            dmsDeviceManager.setCurrDevice(info, mHeartbeatCallback);

            ModuleVersionInfo tvModuleVersionInfo = ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo();
            if(tvModuleVersionInfo != null) {
                MirrorManager.setMirrorConfig(mActivity, tvModuleVersionInfo.mirror.version);
                ModuleVersionInfo.DeviceInfo deviceInfo = tvModuleVersionInfo.deviceInfo;
                MirrorManager.setTvSize(new Size(Integer.parseInt(deviceInfo.width), Integer.parseInt(deviceInfo.height)));
            } else {
                MirrorManager.setMirrorConfig(mActivity, 1);
            }

            if(!isSameDevice) {
                mViewModel.getAppList().setValue(new ArrayList<>());
            }

            LogUtil.e(TAG,"homefragment onConnect isSameDevice:" + isSameDevice);
            currDevice = info;
            mHandler.sendEmptyMessage(MSG_DEVICE_STATUS);
        }

        // Routed through the heartbeat callback, so a DLNA drop and a lost heartbeat reset the UI
        // in the same way.
        @Override
        public void onDisconnect(DeviceInfo info, int type, int errorCode) {
            LogUtil.d(TAG, "DLNADeviceConnectListener onDisconnect:" + info);
            mHeartbeatCallback.onDisconnected();
        }
    };

    /**
     * Called from the DLNA onConnected callback. The registry listener is kept in a field so that
     * initDmsServer and unInitData can unregister it later.
     */
    private void initDlna() {
        LogUtil.d(TAG, "initDlna");

        mDMCManager = DMCManager.getInstance(mActivity);
        mDMCManager.setConnectListener(dlnaDeviceConnectListener);

        mDLNARegistryListener = new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceInfos) {
                LogUtil.d("DLNARegistryListener", "DeviceInfo:" + deviceInfos.size());
                updateDevice(deviceInfos);
            }
        };
        DLNAManager.getInstance().registerListener(mDLNARegistryListener);
    }

    /**
     * Stores the full list, then a filtered copy without names containing "Hotel"
     * (case-sensitive); [Living Room, Hotel 12] keeps only Living Room. With a device selected,
     * the first device in the full list bearing its name is set again, which re-runs selectDMR.
     * Otherwise, with auto-connect on, a device saved for the current SSID is set.
     */
    private void updateDevice(List<DeviceInfo> deviceInfos) {

        mViewModel.getAllDeviceList().setValue(deviceInfos);
        List<DeviceInfo> realDeviceList = new ArrayList<>();
        synchronized (mViewModel.getDeviceList()) {
            for (DeviceInfo info : deviceInfos) {
                //Exclude hotel device
                if (info.getName().contains("Hotel")) {
                    continue;
                }
                LogUtil.d("updateDevice", info.toString());
                realDeviceList.add(info);
            }
        }

        mViewModel.getDeviceList().setValue(realDeviceList);
        if (currDevice != null) {
            String currDeviceName = currDevice.getName();
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                if (deviceInfo.getName().equals(currDeviceName)) {
                    mViewModel.getConnectedDevice().setValue(deviceInfo);
                    LogUtil.e(TAG,"homefragment updateDevice device:" + deviceInfo);
                    break;
                }
            }
        } else {
            if (SharePreferenceUtil.getAutoConnectStatus(mActivity)) {
                Map<String, String> autoConnectDevice = SharePreferenceUtil.getAutoConnectDevice(mActivity);
                String wifiName = CommonUtil.getConnectWifiSsid(mActivity);
                for (int i = 0; i < deviceInfos.size(); i++) {
                    DeviceInfo deviceInfo = deviceInfos.get(i);
                    Set<String> wifiNameSet = autoConnectDevice.keySet();
                    for (String s : wifiNameSet) {
                        // The break ends only the scan of saved networks for this device. The
                        // outer loop continues, so each device bearing the saved name is set in
                        // turn.
                        if (wifiName.equals(s) && deviceInfo.getName().equals(autoConnectDevice.get(s))) {
                            mViewModel.getConnectedDevice().setValue(deviceInfo);
                            LogUtil.e(TAG,"homefragment isAuto device:" + deviceInfo);
                            break;
                        }
                    }
                }

            }

        }
        // No removeMessages precedes this post, so several quick updates each queue their own
        // redraw.
        mHandler.sendEmptyMessageDelayed(MSG_DEVICE_STATUS, DELAY_TIME_MILLION_200);
        // The adapter receives the filtered list, not the full one, so hotel devices never appear
        // as rows.
        synchronized (mViewModel.getDeviceList()) {
            deviceItemRecyclerAdapter.setData(realDeviceList);
            deviceItemRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the network label and the Wi-Fi-off dialog. With Wi-Fi up the dialog is dismissed;
     * a readable SSID is shown and clears the pending refresh, while "unknown ssid" triggers a
     * location request. With Wi-Fi down the label reads mobile or no network, and with no mobile
     * either the refresh stays pending. Example: onStart with no network passes true, so the
     * dialog appears; network messages pass false.
     */
    private void initWifiData(boolean showDialog) {
        if (CommonUtil.getWifiState(mActivity)) {
            if (excuteInfoDialogFragment != null) {
                excuteInfoDialogFragment.dismiss();
            }

            if (!"unknown ssid".equals(CommonUtil.getConnectWifiSsid(mActivity))) {
                needRefreshWifiWhenResume = false;
                if (isMetaMode) {
                    wifiStatus.setText(CommonUtil.getConnectWifiSsid(mActivity));
                } else {
                    titleView.setLeftName(CommonUtil.getConnectWifiSsid(mActivity));
                }
            } else {
                PermissionUtil.checkAndRequestMorePermissions(mActivity, PERMISSIONS_LOCATION,
                        REQUEST_CODE_LOCATION, () -> {
                            LogUtil.d(TAG, " wifiInfo.getSSID() 权限已被授予 is unknown ssid");
                            titleView.setLeftName(CommonUtil.getConnectWifiSsid(mActivity));
                        });
            }

        } else {
            if (!CommonUtil.getMobileState(mActivity)) {
                needRefreshWifiWhenResume = true;
            }
            //更新标题wifi名称
            if (isMetaMode) {
                wifiStatus.setText(CommonUtil.getMobileState(mActivity) ? mActivity.getResources().getString(R.string.main_current_network_mobile)
                        : mActivity.getResources().getString(R.string.main_current_network_no));
            } else {
                titleView.setLeftName(CommonUtil.getMobileState(mActivity) ? mActivity.getResources().getString(R.string.main_current_network_mobile)
                        : mActivity.getResources().getString(R.string.main_current_network_no));
            }

            if (CommonUtil.getMobileState(mActivity)) {
                if (excuteInfoDialogFragment != null) {
                    excuteInfoDialogFragment.dismiss();
                }
            }

            if (showDialog && !CommonUtil.getMobileState(mActivity)) {
                excuteInfoDialogFragment = DialogManager.showWifiDisableDialog((MarkAble) mActivity);
            }
        }
    }

    /**
     * Cancels pending panel redraws, which would otherwise touch views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeMessages(MSG_DEVICE_STATUS);
    }

    /**
     * Unbinding throws IllegalArgumentException when the connection is not bound, for example
     * after the app-exit observer has already unbound it, so that case is caught. unInitData then
     * removes the receivers and tears down DLNA.
     */
    @Override
    public void onDetach() {
        mHandler.removeMessages(MSG_DEVICE_STATUS);
        LitrManager.getInstance(mActivity.getApplicationContext()).clearCache();
        try {
            mActivity.unbindService(myServiceConnection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        unInitData();

        super.onDetach();
    }

    /**
     * Receives every connected-device value. Null clears currDevice and redraws the panel at once.
     * A type other than Linux closes any earlier heartbeat and connects straight away.
     */
    private void selectDMR(DeviceInfo info) {
        LogUtil.i(TAG, "selectDMR:" + info);
        if (info == null) {
            currDevice = info;
            mHandler.removeMessages(MSG_DEVICE_STATUS);
            mHandler.sendEmptyMessage(MSG_DEVICE_STATUS);
            mHandler.removeMessages(MSG_REFRESH_DEVICES);
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_DEVICES, DELAY_TIME_SECOND_1);
        } else if ("Linux".equals(info.getDeviceType())) {
            // A Linux TV's liveness comes from the socket heartbeat; its onConnected
            // (MSG_HEARTBEAT_CONNECTED) connects the DMR. A re-select of the same TV asks the
            // connected heartbeat again, another TV gets a heartbeat of its own.
            if (currDevice == null || !info.getUUID().equals(currDevice.getUUID())) {
                clearHeartbeatManager();
            }
            heartBeatManager = HeartBeatManager.getInstance();
            heartBeatManager.start(info, BaseContracts.HEART_BEAT_PORT, mHeartbeatCallback);
        } else {
            clearHeartbeatManager();
            connectDMR(info);
        }
    }


    /**
     * Before connecting, pushes resolution limits from ModuleVersionManager into MirrorManager and
     * remembers this device for the current SSID; updateDevice uses that mapping for auto-connect.
     * The DMC connect happens only once initDlna has created mDMCManager.
     */
    private void connectDMR(DeviceInfo info) {
        MirrorManager.setIsOldVersion(ModuleVersionManager.getInstance(mActivity).isUseOlaOneScreenResolution());
        MirrorManager.setMaxSupportHeight(ModuleVersionManager.getInstance(mActivity).getMaxSupportHeight());
        ConcurrentHashMap<String, String> deviceHashMap = SharePreferenceUtil.getAutoConnectDevice(mActivity);
        String wifiName = CommonUtil.getConnectWifiSsid(mActivity);
        // A known SSID simply has its device name overwritten.
        if (deviceHashMap.containsKey(wifiName)) {
            deviceHashMap.put(wifiName, info.getName());
        } else {
            // A new SSID is added while at most three are stored, so up to four networks are kept.
            // With four stored, one entry chosen by the map's iterator is removed before the put,
            // leaving four.
            if (deviceHashMap.size() <= 3) {
                deviceHashMap.put(wifiName, info.getName());
            } else {
                // drop the first remembered network to make room
                for (String key : deviceHashMap.keySet()) {
                    deviceHashMap.remove(key);
                    break;
                }
                deviceHashMap.put(wifiName, info.getName());
            }
        }
        SharePreferenceUtil.setAutoConnectDevice(mActivity, deviceHashMap);
        if (mDMCManager != null) {
            mDMCManager.connect(info);
        }
    }

    /**
     * Always reports false.
     */
    public boolean isCasting() {
        return false;
    }


    /**
     * Hands the back-key handler to whoever attaches it to a view.
     */
    public View.OnKeyListener getOnKeyListener() {
        return mOnKeyListener;
    }

    // 定义事件处理监听器
    public View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back is consumed only while the one-screening pop is showing, and then it stops
            // sharing. Every other key, and Back at other times, passes through.
            if (keyCode == KeyEvent.KEYCODE_BACK && oneScreeningPop != null && oneScreeningPop.isShowing()) {
                stopShare();
                return true;
            }
            return false;
        }
    };

    private void killSelf() {
        if(mViewModel != null) {
            mViewModel.getConnectedDevice().getValue();
        }
    }
}
