/*
 * Hosts the four-tab main screen and routes outside events into the app. It swaps the Home,
 * Remote, Apps and Settings fragments in one container by hiding and showing them. Incoming VIEW
 * and SEND intents, at creation and through onNewIntent, pass storage and media permission checks
 * before a shared file is wrapped as a one-item media list and opened in an image or video/audio
 * player. A scanned QR code that carries the download-link prefix yields an IP, which the
 * main-thread handler matches against the SharedViewModel's device list every 500 ms for up to 10
 * seconds, showing a waiting dialog and finally a failure dialog. Permission results and the back
 * key are dispatched here, partly to HomeFragment, and a quick second back press signals exit
 * through AppExitLiveData.
 */
package com.elmetra.play.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.qrcode.CZXingQrCodeActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.PermissionUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.PlayerApplication;
import com.elmetra.play.fragment.AppsFragment;
import com.elmetra.play.fragment.BaseFragment;
import com.elmetra.play.fragment.HomeFragment;
import com.elmetra.play.fragment.RemoteFragment;
import com.elmetra.play.fragment.SettingsFragment;
import com.elmetra.play.liveData.AppExitLiveData;
import com.elmetra.play.manager.Constants;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.util.FileHelper;
import com.elmetra.play.util.UpgradeUtil;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.dialog.DialogHelper;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ProcessDialogFragment;
import com.elmetra.play.widget.popwindow.DeviceChangeListPop;
import com.elmetra.saasapi.bean.Upgrade;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private FragmentManager fragmentManager;

    /**
     * Each tab fragment is created once on first selection and then only hidden or shown, so its
     * state survives tab switches.
     */
    private BaseFragment fragmentHome;
    private BaseFragment fragmentRemote;
    private BaseFragment fragmentApps;
    private BaseFragment fragmentSettings;
    @BindView(R.id.tabbar)
    BottomNavigationView tabbar;
    private SharedViewModel mViewModel;
    private DeviceChangeListPop deviceChangeListPop;
    /**
     * Request code shared by both media permission checks in openWithLink and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_MEDIA_SCAN = 101;
    /**
     * Filled once by the static block below according to the running SDK level.
     */
    private static String[] PERMISSIONS_MEDIA_SCAN;
    private static final int MSG_SUBMIT = 1;
    private static final int MSG_CONNECT_DEVICE = 2;
    private static final int DELAY_TIME_SECOND_1 = 1000; //延迟时间 == 1s
    /**
     * Non-null only while the waiting dialog is on screen, so showLoading never stacks a second
     * dialog.
     */
    private ProcessDialogFragment mWaitConnectingLoadingDialog;
    /**
     * True until the first failed connection attempt after a scan, so the waiting dialog is shown
     * only once per scan.
     */
    private boolean firstTry = true;

    /**
     * Start of the current 10-second connection window, reset by handleScanResult on each scan.
     */
    private long firstTryTimeMillis;

    /**
     * Prefix that a scanned text must contain to be treated as a device link; the IP is read from
     * its query string.
     */
    public static final String QR_LINK = "https://downloads.example/webstatic/app-download-web/index.html?ip=";

    static {
        // Android 13 (TIRAMISU) and later use the three granular media-read permissions, while
        // older versions ask for read and write external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_MEDIA_SCAN = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            PERMISSIONS_MEDIA_SCAN = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private void showLoading() {
        // Reuses an open dialog, so repeated calls while connecting leave exactly one on screen.
        if (mWaitConnectingLoadingDialog == null) {
            mWaitConnectingLoadingDialog = DialogManager.showContentProgress(MainActivity.this, getString(R.string.wait_connecting));
        }
    }

    private void dismissLoading() {
        if (mWaitConnectingLoadingDialog != null) {
            mWaitConnectingLoadingDialog.dismiss();
            // Clearing the field lets the next showLoading create a fresh dialog.
            mWaitConnectingLoadingDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: ButterKnife must bind tabbar before initData touches it in
        // clearToast, initData must create mViewModel before the share handling in openWithLink
        // reads it, and initView(0) opens the Home tab first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initData();
        initView(0);
        initEvent();
        openWithLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A VIEW or SEND intent delivered to the running activity goes through the same handling
        // as one that started it.
        openWithLink(intent);

    }

    private void openWithLink(Intent mIntent) {
        // Intents with any other action, such as a normal launch, are ignored here.
        if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
            // On Android 11 (R) and later without all-files access, the system settings screen is
            // opened and the intent is dropped without being handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent mIntentStorage = new Intent();
                    mIntentStorage.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(mIntentStorage);
                    return;
                }
            }

            // The lambda is the action PermissionUtil runs for the granted case, and FileHelper
            // opens the viewed file from the intent; any exception ends in a problem toast.
            PermissionUtil.checkAndRequestMorePermissions(this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN,
                    () -> {
                        try {
                            FileHelper.shareFileOpen(mIntent, MainActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(MainActivity.this, getString(R.string.feedback_problem_arise_15));
                        }
                    }
            );
        } else if (Intent.ACTION_SEND.equals(mIntent.getAction())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent mIntentStorage = new Intent();
                    mIntentStorage.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(mIntentStorage);
                    return;
                }
            }

            // Same gate as the VIEW branch; once granted, the shared stream is handed to
            // shareHandle.
            PermissionUtil.checkAndRequestMorePermissions(this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN,
                    () -> {
                        shareHandle(mIntent);
                    }
            );
        }
    }

    private void shareHandle(Intent mIntent) {
        Bundle extras = mIntent.getExtras();
        // The file is only played when the intent carries a stream and a device is already
        // connected in the shared view model; otherwise nothing happens.
        if (extras.containsKey(Intent.EXTRA_STREAM) && mViewModel.getConnectedDevice().getValue() != null) {
            try {
                String realPathFromUri = FileHelper.getRealPathFromURI(MainActivity.this, (Uri) extras.getParcelable(Intent.EXTRA_STREAM));
                // The case-insensitive check rejects DNG and M2TS files before any MIME lookup,
                // with the same problem toast.
                if (realPathFromUri.toLowerCase().endsWith(".dng") || realPathFromUri.toLowerCase().endsWith(".m2ts")) {
                    ToastUtil.showToast(this, getString(R.string.feedback_problem_arise_15));
                    return;
                }
                String mType = FileHelper.getMimeType(realPathFromUri);
                if (TextUtils.isEmpty(mType)) {
                    if (realPathFromUri.toLowerCase().endsWith(".png")
                            || realPathFromUri.toLowerCase().endsWith(".jpeg")
                            || realPathFromUri.toLowerCase().endsWith(".gif")
                            || realPathFromUri.toLowerCase().endsWith(".webp")
                            || realPathFromUri.toLowerCase().endsWith(".bmp")
                            || realPathFromUri.toLowerCase().endsWith(".jpg")
                            || realPathFromUri.toLowerCase().endsWith(".tiff")
                            || realPathFromUri.toLowerCase().endsWith(".tif")
                            || realPathFromUri.toLowerCase().endsWith(".heic")) {
                        mType = "image/*";
                    }
                }
                File mFile = new File(realPathFromUri);
                // Anything whose MIME type doesn't contain "image", audio included, is labelled
                // "video" and opened in VideoOrAudioPlayActivity.
                String type = "video";
                if (mType != null && mType.contains("image")) {
                    type = "image";
                }
                // The absolute path fills two fields, and a duration is read only for non-image
                // files, with images getting an empty string.
                LocalMediaInfo mLocalMediaInfo = new LocalMediaInfo(type,
                        mFile.getAbsolutePath(),
                        mFile.getAbsolutePath(),
                        mFile.getName(),
                        "",
                        (mType != null && mType.contains("image")) ? "" : FileHelper.getDuration(realPathFromUri));
                List<LocalMediaInfo> mLocalMediaInfoList = new ArrayList<>();
                mLocalMediaInfoList.add(mLocalMediaInfo);
                Intent intent = new Intent(MainActivity.this, (mType != null && mType.contains("image")) ? ImagePlayActivity.class : VideoOrAudioPlayActivity.class);
                Bundle mBundle = new Bundle();
                // The player receives no file in its extras; it finds the item as index 0 of the
                // single-item list stored in DMSDeviceManager, with "from" set to "share".
                DMSDeviceManager.getInstance(MainActivity.this).setCurrentMediaList(mLocalMediaInfoList);
                mBundle.putInt("index", 0);
                mBundle.putString("from", "share");
                mBundle.putString("type", type);
                intent.putExtras(mBundle);
                MainActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(this, getString(R.string.feedback_problem_arise_15));
            }

        }
    }

    private void initData() {
        // Turns meta mode off on the device manager singleton before any fragment is shown.
        DMSDeviceManager.getInstance(this).setMetaMode(false);
        fragmentManager = this.getSupportFragmentManager();

        clearToast();

        LogUtil.e(TAG, "OkHttpClient isShowUpgrade:" + PlayerApplication.getAppContext().isShowUpgrade());
        // The client upgrade check runs only when the application flag allows it; a found upgrade
        // opens the upgrade dialog, while completion and failure do nothing.
        if (PlayerApplication.getAppContext().isShowUpgrade()) {
            UpgradeUtil.checkClientUpgrade(this,
                    new UpgradeUtil.IClientUpgradeCallback() {
                        @Override
                        public void success(Upgrade upgrade) {
                            UpgradeUtil.showUpgrade(MainActivity.this, upgrade);
                        }

                        @Override
                        public void complete() {

                        }

                        @Override
                        public void fail() {

                        }
                    }
            );
        }


        initDeviceChangeListPop();
        // ViewModelProvider(this) scopes the SharedViewModel to this activity, so the same
        // instance lives across configuration changes.
        mViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // Any emitted value, true or false, opens the device list popup, but never once the
        // activity is finishing or destroyed.
        mViewModel.getShowDeviceListMsg().observe(this, aBoolean -> {
            if (!isFinishing() && !isDestroyed()) {
              deviceChangeListPop.showPop();
            }
        });

    }

    private void initDeviceChangeListPop() {
        deviceChangeListPop = new DeviceChangeListPop(this);
    }

    private void initEvent() {
        tabbar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Maps the four menu ids to pages 0 to 3; returning true marks the tapped item as
        // selected.
        tabbar.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.home) {
                initView(0);
            } else if (itemId == R.id.remote) {
                initView(1);
            } else if (itemId == R.id.apps) {
                initView(2);
            } else if (itemId == R.id.settings) {
                initView(3);
            }
            return true;
        });

        // Consumes long presses on the bar itself.
        tabbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Assumes the bar's first child is the menu view whose children come in the same order as the
     * four ids, and consumes long presses on each item so no label hint pops up.
     */
    public void clearToast() {
        List<Integer> mList = new ArrayList<>();
        mList.add(R.id.home);
        mList.add(R.id.remote);
        mList.add(R.id.apps);
        mList.add(R.id.settings);
        ViewGroup viewGroup = (ViewGroup) tabbar.getChildAt(0);
        for (int i = 0; i < mList.size(); i++) {
            View v = viewGroup.getChildAt(i).findViewById(mList.get(i));
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * The page number doubles as the fragment tag, "0" to "3". One transaction hides every known
     * tab fragment and then either shows the chosen one or adds it.
     */
    private void initView(int page) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        String tag = String.valueOf(page);
        // Looking up by tag recovers a fragment the FragmentManager restored after recreation,
        // when the fields start out null, so a second copy isn't added.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        switch (page) {
            case 0:
                if (fragment != null)
                    fragmentHome = (BaseFragment) fragment;

                if (fragmentHome == null) {
                    fragmentHome = new HomeFragment();
                    ft.add(R.id.main_page_container, fragmentHome, tag);
                } else {
                    ft.show(fragmentHome);
                }
                break;
            case 1:
                if (fragment != null)
                    fragmentRemote = (BaseFragment) fragment;

                if (fragmentRemote == null) {
                    fragmentRemote = new RemoteFragment();
                    ft.add(R.id.main_page_container, fragmentRemote, tag);
                } else {
                    ft.show(fragmentRemote);
                }
                break;
            case 2:
                if (fragment != null)
                    fragmentApps = (BaseFragment) fragment;

                if (fragmentApps == null) {
                    fragmentApps = new AppsFragment();
                    ft.add(R.id.main_page_container, fragmentApps, tag);
                } else {
                    ft.show(fragmentApps);
                }
                break;
            case 3:
                if (fragment != null)
                    fragmentSettings = (BaseFragment) fragment;
                if (fragmentSettings == null) {
                    fragmentSettings = new SettingsFragment();
                    ft.add(R.id.main_page_container, fragmentSettings, tag);
                } else {
                    ft.show(fragmentSettings);
                }
                break;
        }
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (fragmentHome != null)
            ft.hide(fragmentHome);
        if (fragmentRemote != null)
            ft.hide(fragmentRemote);
        if (fragmentApps != null)
            ft.hide(fragmentApps);
        if (fragmentSettings != null)
            ft.hide(fragmentSettings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null && grantResults != null) {
            switch (requestCode) {
                // Request code 100 is the camera check for QR scanning; once granted, the scanner
                // starts with request code 104, which onActivityResult handles.
                case 100:
                    PermissionUtil.onRequestMorePermissionsResult(this, Constants.PERMISSION_QR_SCAN, new PermissionUtil.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            Intent intent = new Intent(MainActivity.this, CZXingQrCodeActivity.class);
                            startActivityForResult(intent, 104);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // After a plain denial, the explain dialog's button asks again with
                            // the same code, bringing the result back to this case.
                            PermissionUtil.showExplainDialog(MainActivity.this, permission
                                    , (DialogInterface dialog, int which) -> PermissionUtil.requestMorePermissions(MainActivity.this, Constants.PERMISSION_QR_SCAN, 100));

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            // After "don't ask again", only a dialog pointing to the app settings
                            // remains.
                            PermissionUtil.showToAppSettingDialog(MainActivity.this, getString(R.string.permission_camera));
                        }
                    });
                    break;

                // The media check's outcomes mirror the QR case, but a grant is forwarded to the
                // Home fragment rather than acted on here.
                case REQUEST_CODE_MEDIA_SCAN:
                    PermissionUtil.onRequestMorePermissionsResult(MainActivity.this, PERMISSIONS_MEDIA_SCAN, new PermissionUtil.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // HomeFragment asked with this activity: it opens the media list the user tapped.
                            fragmentHome.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            PermissionUtil.showExplainDialog(MainActivity.this, permission
                                    , (DialogInterface dialog, int which) -> PermissionUtil.requestMorePermissions(MainActivity.this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN));

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            PermissionUtil.showToAppSettingDialog(MainActivity.this, getString(R.string.permission_storage));
                        }
                    });
                    break;

                case HomeFragment.REQUEST_CODE_LOCATION:
                case HomeFragment.REQUEST_CODE_CAMERA:
                    // HomeFragment asked with this activity and handles these results itself.
                    fragmentHome.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds.
     */
    long preTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The Home fragment's key listener gets the back key first, and if it consumes it
            // nothing else happens.
            if (((HomeFragment) fragmentHome).getOnKeyListener().onKey(null, keyCode, event)) {
                return true;
            }
            long cur = new Date().getTime();
            // A second press within 2000 ms signals exit and falls through to the default
            // handling; for example, presses at 5000 and 6500 are 1500 ms apart, so the second one
            // exits.
            if (cur - preTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                preTime = cur;
                return true;
            } else {
                AppExitLiveData.getInstance().setValue(true);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the scanner (request 104) with data is handled, and its
        // text comes from the "scanResult" extra.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 104) {
                    if (data != null) {
                        String result = data.getStringExtra("scanResult");
                        LogUtil.d(TAG, "REQUEST_CODE_SET_QR_RESULT result:" + result);
                        handleScanResult(result);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void handleScanResult(String result) {
        // Each scan starts a new 10-second window and re-arms the one-time waiting dialog.
        this.firstTryTimeMillis = System.currentTimeMillis();
        this.firstTry = true;
        if (result != null) {
            if (result.contains(QR_LINK)) {
                try {
                    URL url = new URL(result);
                    result = url.getQuery();
                    if (result.split("=").length > 1) {
                        result = result.split("=")[1];
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Connecting is posted to the handler, not done inline, so the first attempt and
                // every retry go through the same loop.
                Message msg = mHandler.obtainMessage(MSG_CONNECT_DEVICE);
                msg.obj = result;
                mHandler.sendMessage(msg);
            } else {
                ToastUtil.showToast(this, getResources().getString(R.string.scan_result_tip));
            }
        }
    }


    /**
     * Bound to the main looper, so the retries and every dialog and view-model update here run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SUBMIT:
                    ToastUtil.showToast(MainActivity.this, "提交成功！");
                    finish();
                    break;
                case MSG_CONNECT_DEVICE:
                    String ip = (String) msg.obj;
                    // A match closes the waiting dialog. Otherwise the IP is retried every 500 ms
                    // until more than 10000 ms have passed since the scan, which is about 20
                    // retries, and then the failure dialog appears.
                    if (connectDevice(ip)) {
                        dismissLoading();
                    } else {
                        if(System.currentTimeMillis()-firstTryTimeMillis>10000){//检测10秒
                            showConnectFail();
                        }else {
                            if (firstTry) {
                                showLoading();
                            }

                            firstTry = false;
                            Message msgObj = mHandler.obtainMessage(MSG_CONNECT_DEVICE);
                            msgObj.obj = ip;
                            mHandler.sendMessageDelayed(msgObj,500);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Matches the IP exactly against the current list of all devices. The first match becomes the
     * connected device in the shared view model, and a null list counts as no match.
     */
    private boolean connectDevice(String ip ){
        List<DeviceInfo> devices = mViewModel.getAllDeviceList().getValue();
        if (devices != null) {
            for (DeviceInfo info : devices) {
                if (info.getIp().equals(ip)) {
                    mViewModel.getConnectedDevice().setValue(info);
                    return true;
                }
            }
        }
        return false;
    }

    private void showConnectFail(){
        // The waiting dialog is closed before the failure dialog opens. Any exception from showing
        // the dialog is only printed.
        dismissLoading();
        DialogHelper.DialogModelBuilder builder = new DialogHelper.DialogModelBuilder();
        builder.setContent(getResources().getString(R.string.scan_result_connect_fail)).setRightText(getString(R.string.btn_ok));
        try {
            DialogHelper.showDialog(MainActivity.this, builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
