/*
 * Hosts the main screen: a bottom tab bar switching between home, remote and apps fragments, plus
 * handling of files opened or shared into the app. onCreate prepares the device manager and view
 * model, shows the home tab, wires the tab bar and then passes the launch intent to openWithLink,
 * which onNewIntent reuses for later intents. View and send intents first need all-files access on
 * Android 11 and later, then the storage permissions, before the file is handled. A shared file
 * becomes a one-item media list played as image or video. Permission results go to HomeFragment,
 * and while isOneScreening is set, back must be pressed twice within two seconds to post an app
 * exit.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.PermissionUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dms.R;
import com.elmetra.play.fragment.AppsFragment;
import com.elmetra.play.fragment.BaseFragment;
import com.elmetra.play.fragment.HomeFragment;
import com.elmetra.play.fragment.RemoteFragment;
import com.elmetra.play.liveData.AppExitLiveData;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.util.FileHelper;
import com.elmetra.play.viewmodel.SharedViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenCastActivity extends BaseActivity {
    private static final int DELAY_TIME_SECOND_1 = 1000;
    private static final int MSG_SUBMIT = 1;
    /**
     * Static flag read by onKeyDown; while it is true, back switches to the press-twice exit.
     */
    public static boolean isOneScreening = false;

    @BindView(R.id.tabbar)
    BottomNavigationView tabbar;

    private FragmentManager fragmentManager;
    /**
     * Created on first selection and then kept, hidden and shown rather than replaced, so each tab
     * keeps its fragment and state.
     */
    private BaseFragment fragmentHome;
    private BaseFragment fragmentRemote;
    private BaseFragment fragmentSettings;
    private BaseFragment fragmentApps;
    /**
     * Shared by the storage requests in openWithLink and the retry in onRequestPermissionsResult,
     * which tells the results apart by this code.
     */
    public static final int REQUEST_CODE_MEDIA_SCAN = 101;
    private final String[] PERMISSIONS_MEDIA_SCAN = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private SharedViewModel mViewModel;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SUBMIT) {
                ToastUtil.showToast(ScreenCastActivity.this, "提交成功！");
                finish();
            }
        }
    };

    private static final String TAG = "ScreenCastActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_cast);
        // Binding must come before initData, whose clearToast reads tabbar.
        ButterKnife.bind(this);


        initData();
        // The home tab is shown first.
        initView(0);
        initEvent();
        // Handles an intent that launched the activity with a file; onNewIntent does the same for
        // intents that arrive while it is running.
        openWithLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openWithLink(intent);
    }

    private void openWithLink(Intent mIntent) {

        // Only view and send actions are handled; any other intent, including a normal launch,
        // passes through untouched.
        if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
            // 特殊处理 android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                // After sending the user to the settings screen it returns without opening the
                // file, so the file has to be opened or shared again once access is granted.
                return;
            }

            // The file-opening lambda is given to PermissionUtil together with
            // REQUEST_CODE_MEDIA_SCAN, whose result comes back through onRequestPermissionsResult.
            PermissionUtil.checkAndRequestMorePermissions(ScreenCastActivity.this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN, () -> {
                FileHelper.shareFileOpen(mIntent, ScreenCastActivity.this);
            });
        } else if (Intent.ACTION_SEND.equals(mIntent.getAction())) {
            // 特殊处理 android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                return;
            }
            PermissionUtil.checkAndRequestMorePermissions(ScreenCastActivity.this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN, () -> {
                shareHandle(mIntent);
            });
        }

    }

    private void shareHandle(Intent mIntent) {
        Bundle myBundle = mIntent.getExtras();
        // Nothing happens unless the intent carries EXTRA_STREAM and the shared view model holds a
        // connected device.
        if(myBundle != null && myBundle.containsKey(Intent.EXTRA_STREAM)&&mViewModel.getConnectedDevice().getValue()!=null){
            try {
                Uri myUri = (Uri) myBundle.getParcelable(Intent.EXTRA_STREAM);
                String url = FileHelper.getRealPathFromURI(this, myUri);
                // DNG, TIFF and M2TS files are dropped without any message.
                if (url.toLowerCase().endsWith(".dng") || url.toLowerCase().endsWith(".tiff") || url.toLowerCase().endsWith(".m2ts")) {
                    return;
                }
                String mimeType = FileHelper.getMimeType(url);
                if (TextUtils.isEmpty(mimeType)) {
                    if (url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".jpeg") || url.toLowerCase().endsWith(".gif") || url.toLowerCase().endsWith(".webp")
                            || url.toLowerCase().endsWith(".bmp") || url.toLowerCase().endsWith(".jpg")|| url.toLowerCase().endsWith(".heic")) {
                        mimeType = "image/*";
                    }
                }
                LogUtil.e(TAG, "shareHandle url=" + url + ",getMimeType=" + FileHelper.getMimeType(url)+",getDuration="+FileHelper.getDuration(url));
                File file = new File(url);
                // Image entries get an empty duration and video entries get
                // FileHelper.getDuration; the absolute path fills two fields.
                LocalMediaInfo info = new LocalMediaInfo(mimeType != null && mimeType.contains("image") ? "image" : "video",
                        file.getAbsolutePath(), file.getAbsolutePath(), file.getName(), "", mimeType != null && mimeType.contains("image")?"":FileHelper.getDuration(url));
                List<LocalMediaInfo> list = new ArrayList<>();
                list.add(info);
                Intent intent = new Intent(this, mimeType!=null&&mimeType.contains("image")?ImagePlayActivity.class: VideoOrAudioPlayActivity.class);
                Bundle bundle = new Bundle();
                // The media list is handed over through DMSDeviceManager, not the intent; the
                // player gets index 0 into it plus from=share and the type.
                DMSDeviceManager.getInstance(this).setCurrentMediaList(list);
                bundle.putInt("index", 0);
                bundle.putString("from", "share");
                bundle.putString("type", mimeType!=null&&mimeType.contains("image")?"image":"video");
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    private void initData() {
        DMSDeviceManager.getInstance(ScreenCastActivity.this).setMetaMode(true);
        // The DLNA local HTTP server port is set to 9566.
        DLNAManager.setLocalHttpServerPort("9566");
        fragmentManager = getSupportFragmentManager();
        // clearToast reads the bound tabbar, so this must follow ButterKnife.bind.
        clearToast();
        // Scoped to this activity, so every caller using this activity as the owner gets the same
        // SharedViewModel instance.
        mViewModel = new ViewModelProvider(ScreenCastActivity.this).get(SharedViewModel.class);
    }

    private void initEvent() {
        // Value 1 is the Material labeled mode, so every tab shows its label, not just the
        // selected one.
        tabbar.setLabelVisibilityMode(1);
        // Each tab maps to an initView index; returning true lets the bar mark the item as
        // selected.
        tabbar.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.home) {
                initView(0);
            } else if (itemId == R.id.remote) {
                initView(1);
            } else if (itemId == R.id.apps) {
                initView(2);
            }
            return true;
        });
        tabbar.setOnLongClickListener(view -> true);
    }

    /**
     * Stops the toast that a long press on a tab would show by giving each of the three item views
     * a listener that consumes the press. It assumes the first child of tabbar holds the items in
     * home, remote, apps order.
     */
    public void clearToast() {
        List<Integer> list = new ArrayList<>();
        list.add(R.id.home);
        list.add(R.id.remote);
        list.add(R.id.apps);
        ViewGroup viewGroup = (ViewGroup) tabbar.getChildAt(0);
        for (int i = 0; i < list.size(); i++) {
            View view = viewGroup.getChildAt(i);
            View content = view.findViewById(list.get(i));
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    /**
     * Hides every created fragment, then adds the chosen one on first use or shows it again; an
     * index outside 0 to 2 only hides them all.
     */
    private void initView(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (fragmentHome == null) {
                    fragmentHome = new HomeFragment();
                    transaction.add(R.id.main_page_container, fragmentHome);
                } else {
                    transaction.show(fragmentHome);
                }
                break;
            case 1:
                if (fragmentRemote == null) {
                    fragmentRemote = new RemoteFragment();
                    transaction.add(R.id.main_page_container, fragmentRemote);
                } else {
                    transaction.show(fragmentRemote);
                }
                break;
            case 2:
                if (fragmentApps == null) {
                    fragmentApps = new AppsFragment();
                    transaction.add(R.id.main_page_container, fragmentApps);
                } else {
                    transaction.show(fragmentApps);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentHome != null) {
            transaction.hide(fragmentHome);
        }
        if (fragmentRemote != null) {
            transaction.hide(fragmentRemote);
        }
        if (fragmentApps != null) {
            transaction.hide(fragmentApps);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int grantResults[]) {
        // Results without permission or grant arrays are ignored.
        if (permissions == null || grantResults == null)
            return;
        // After a denial the user is asked again, and after "don't ask again" is sent to app
        // settings. A grant is handed on to HomeFragment, which asked with this activity.
        if (requestCode == REQUEST_CODE_MEDIA_SCAN) {
            PermissionUtil.onRequestMorePermissionsResult(ScreenCastActivity.this, PERMISSIONS_MEDIA_SCAN, new PermissionUtil.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    fragmentHome.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    PermissionUtil.showExplainDialog(ScreenCastActivity.this, permission, (dialog, which) -> {
                        PermissionUtil.requestMorePermissions(ScreenCastActivity.this, PERMISSIONS_MEDIA_SCAN, REQUEST_CODE_MEDIA_SCAN);
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtil.showToAppSettingDialog(ScreenCastActivity.this, getString(R.string.permission_storage));
                }
            });

        } else if (requestCode == HomeFragment.REQUEST_CODE_LOCATION || requestCode == HomeFragment.REQUEST_CODE_CAMERA) {
            // Location and camera results go straight to HomeFragment, which handles them itself.
            fragmentHome.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 makes
     * the first press always prompt.
     */
    long preTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isOneScreening) {
            //双击退出
            long currentTime = new Date().getTime();
            // A second press within 2000 ms posts true to AppExitLiveData; a later press only
            // prompts again and restarts the window. Presses at 10000 and 11500 ms exit, while
            // presses at 10000 and 12500 ms prompt twice.
            if ((currentTime - preTime) > 2000) {
                Toast.makeText(ScreenCastActivity.this, getResources().getString(R.string.exit_screen), Toast.LENGTH_SHORT).show();
                preTime = currentTime;
                return true;
            } else {
                AppExitLiveData.getInstance().setValue(true);
                return true;
            }
        }

            // Outside one-screen mode, back falls through to the default handling.
            return super.onKeyDown(keyCode, event);

    }
}
