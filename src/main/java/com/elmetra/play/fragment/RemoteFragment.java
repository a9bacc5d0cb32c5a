/*
 * Drives the remote-control screen for a connected device, turning touches, key presses, mouse
 * movement and air-mouse motion into `DMSDeviceManager` events. The connected device comes from an
 * activity-scoped `SharedViewModel`. When it changes, `resetMode` publishes the stored remote mode
 * to `RemoteModeLiveData`, and an observer on that data shows one of four control views and starts
 * or stops the air-mouse sensor. A main-thread `Handler` serialises delayed UI work: message 0
 * refreshes the no-device panel, message 1 shows the mode guide, and message 2 re-enables paging.
 * Lifecycle and visibility callbacks keep the sensor and pending messages in step with whether the
 * fragment is shown.
 */
package com.elmetra.play.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.activity.RemoteGuideActivity;
import com.elmetra.play.adapter.RemotePagerAdapter;
import com.elmetra.play.liveData.RemoteModeLiveData;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.ShutDownDialogFragment;
import com.elmetra.play.widget.remotecontrolview.AirMouseControlView;
import com.elmetra.play.widget.remotecontrolview.KeyControlView;
import com.elmetra.play.widget.remotecontrolview.MouseControlView;
import com.elmetra.play.widget.remotecontrolview.TouchControlView;

import java.util.List;

/**
 * 遥控器
 */

public class RemoteFragment extends BaseFragment {
    private static final String TAG = "RemoteFragment";
    private static DMSDeviceManager dmsDeviceManager;
    @BindView(R.id.no_device)
    RelativeLayout noDeviceRl;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.rc_view)
    KeyControlView mRcView;
    @BindView(R.id.tcv_touch)
    TouchControlView mTouchView;
    @BindView(R.id.tcv_mouse)
    MouseControlView mMouseView;
    @BindView(R.id.tcv_air_mouse)
    AirMouseControlView mAirMouseView;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    private SharedViewModel mViewModel;
    private RemotePagerAdapter remotePagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * 当前设备
     */
    private DeviceInfo currDevice;

    /**
     * 关机 弹窗
     */
    private ShutDownDialogFragment shutDownDialogFragment;
    /**
     * Last value passed to `onHiddenChanged`. `onResume` and the mode observer read it so that the
     * air-mouse sensor only starts while the fragment is shown.
     */
    private boolean isHidden = false;

    @Override
    protected int getSubId() {
        return R.layout.fragment_remote;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        remotePagerAdapter.setFragmentVisi(hidden);
        isHidden = hidden;
        int remoteMode = SharePreferenceUtil.getRemoteMode(mActivity);
        // Only air-mouse mode uses the sensor, so other modes leave it alone here.
        if (remoteMode == R.string.remote_guide_air_mouse_mode) {//空中鼠标
            if (hidden) {
                mAirMouseView.stopSensor();
            } else {
                mAirMouseView.startSensor();
            }
        }
        // The guide check runs on both hide and show. It only shows the guide when a device is
        // connected.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so it must tolerate being called again on the same views.
        initView(null);
        // Resuming while hidden does not start the sensor. `onHiddenChanged(false)` starts it
        // later.
        if (!isHidden && SharePreferenceUtil.getRemoteMode(mActivity) == R.string.remote_guide_air_mouse_mode) {
            mAirMouseView.startSensor();
        }
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a queued guide request so the guide cannot appear while the fragment is paused.
        mHandler.removeMessages(1);
        // Stops the sensor whatever the mode. Stopping is harmless in other modes, and `onResume`
        // restarts it only for air mouse.
        mAirMouseView.stopSensor();
    }

    @Override
    protected void initView(View rootView) {
        dmsDeviceManager = DMSDeviceManager.getInstance(mActivity);
        // Scoped to the activity, so the connected-device value is shared with the activity and
        // any other fragment that uses the same owner.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SharedViewModel.class);
        // Uses the view model's current value, not `currDevice`, because `currDevice` is only set
        // by the observer in `initListener`.
        noDeviceRl.setVisibility(mViewModel.getConnectedDevice().getValue() == null ? View.VISIBLE : View.GONE);

        remotePagerAdapter = new RemotePagerAdapter(this);

        // `initView` can run many times. Without unregistering, each resume would stack another
        // callback and call `onPageSelected` once per stacked copy.
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The first argument is the page count, so the indicator always draws two pages.
                indicator.onPageChanged(2, position);

                // Blocks swiping for 200 ms after each page change. Message 2 turns input back on.
                viewPager.setUserInputEnabled(false);
                mHandler.sendEmptyMessageDelayed(2, 200);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(remotePagerAdapter);
        // Each call makes a new adapter, so the pager always starts again at page 0.
        viewPager.setCurrentItem(0);
        remotePagerAdapter.notifyDataSetChanged();

        IndicatorConfig indicatorConfig = indicator.getIndicatorConfig();
        indicatorConfig.setIndicatorSize(2);
        indicatorConfig.setSelectedColor(getResources().getColor(R.color.remote_indicator_color1));
        indicatorConfig.setNormalColor(getResources().getColor(R.color.remote_indicator_color2));
        indicatorConfig.setRadius(BannerUtils.dp2px(5));
        indicatorConfig.setNormalWidth(BannerUtils.dp2px(10));
        indicatorConfig.setHeight(BannerUtils.dp2px(10));
        indicatorConfig.setSelectedWidth(BannerUtils.dp2px(30));
    }

    /**
     * Runs on the main looper, so every case may touch views. Delayed sends let callers merge or
     * cancel work with `removeMessages`.
     */
    public Handler mHandler = new Handler( Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0: {
                        // Uses `currDevice` as set by the connected-device observer.
                        noDeviceRl.setVisibility(currDevice == null ? View.VISIBLE : View.GONE);
                        mTitleView.setRightImgShow(currDevice != null);

                        if (null != currDevice) {
                            List<AppInfo> value = mViewModel.getAppList().getValue();
                            // Asks the device for its app list only when none is held yet, whether
                            // the list is null or empty. The device is pointed at this app's local
                            // HTTP server address plus `/postAppList`.
                            if (value == null || value.size() == 0) {
                                dmsDeviceManager.sendRemoteControlEvent(2, DLNAManager.getLocalHttpServerAddress(mActivity) + "/postAppList");
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (null != currDevice) {
                            // Highlights the title bar's right image, which opens
                            // `RemoteGuideActivity`, with a circle padded by 10 dp.
                            NewbieGuide.with(mActivity)
                                    .setLabel("mode_guide")
                                    .addGuidePage(GuidePage.newInstance()
                                            .addHighLight(mTitleView.getRightImg(), HighLight.Shape.CIRCLE, DeviceUtil.dip2px(mActivity, 10))
                                            .setLayoutRes(R.layout.guide_remote_mode))
                                    .show();
                        }
                        break;
                    }
                    case 2: {
                        viewPager.setUserInputEnabled(true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Publishes the saved remote mode unless it is one of the two mouse modes and no TV module
     * version info is known. In that case it returns and the current mode stays. For example, a
     * saved key mode is always published.
     */
    private void resetMode() {
        int remoteMode = SharePreferenceUtil.getRemoteMode(mActivity);
        if ((remoteMode == R.string.remote_guide_mouse_mode || remoteMode == R.string.remote_guide_air_mouse_mode)) {
            ModuleVersionManager instance = ModuleVersionManager.getInstance(mActivity);
            if (instance.getTvModuleVersionInfo() == null) {
                return;
            }
        }

        RemoteModeLiveData.getInstance().setValue(remoteMode);
    }

    @Override
    protected void initListener() {
        // Bound to this fragment's lifecycle, so updates stop when it is destroyed.
        mViewModel.getConnectedDevice().observe(this, deviceInfo -> {
            LogUtil.e(TAG, "remotefragment DeviceConnectLiveData :" + (deviceInfo == null));
            // A reference compare, so the same `DeviceInfo` object posted again is ignored. A null
            // after null is ignored too.
            if (deviceInfo == currDevice)
                return;
            currDevice = deviceInfo;
            resetMode();
            // Collapses rapid device changes into one UI refresh 100 ms after the last one.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 100);
        });
        RemoteModeLiveData.getInstance().observe(this, integer -> {
            // Stops the sensor first so that only the air-mouse branch can leave it running. Any
            // other mode value stops the sensor without changing which views are visible.
            mAirMouseView.stopSensor();
            if (integer == R.string.remote_guide_key_mode) {//key mode
                dmsDeviceManager.sendRemoteControlEvent(0, "1088");
                mRcView.setVisibility(View.VISIBLE);
                mTouchView.setVisibility(View.GONE);
                mMouseView.setVisibility(View.GONE);
                mAirMouseView.setVisibility(View.GONE);
            } else if (integer == R.string.remote_guide_gesture_mode) {//手势模式
                dmsDeviceManager.sendRemoteControlEvent(0, "1088");
                mRcView.setVisibility(View.GONE);
                mTouchView.setVisibility(View.VISIBLE);
                mMouseView.setVisibility(View.GONE);
                mAirMouseView.setVisibility(View.GONE);
            } else if (integer == R.string.remote_guide_mouse_mode) {//鼠标模式
                // Both mouse modes send "1089" and both other modes send "1088" before the view
                // swap.
                dmsDeviceManager.sendRemoteControlEvent(0, "1089");
                mRcView.setVisibility(View.GONE);
                mTouchView.setVisibility(View.GONE);
                mMouseView.setVisibility(View.VISIBLE);
                mAirMouseView.setVisibility(View.GONE);
            } else if (integer == R.string.remote_guide_air_mouse_mode) {//空中鼠标
                dmsDeviceManager.sendRemoteControlEvent(0, "1089");
                mRcView.setVisibility(View.GONE);
                mTouchView.setVisibility(View.GONE);
                mMouseView.setVisibility(View.GONE);
                mAirMouseView.setVisibility(View.VISIBLE);
                // While hidden the sensor stays off. `onHiddenChanged(false)` starts it again.
                if (!isHidden) {
                    mAirMouseView.startSensor();
                }
            }
        });

        //手势模式
        mTouchView.setTouchEventListener((type) -> {
            LogUtil.e("touch_event", "touch_event:" + type.name());
            // Each swipe or tap direction maps to one key string. `TOUCH_OK` and `TOUCH_BACK` send
            // OK and back.
            switch (type) {
                case TOUCH_UP:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_UP");
                    break;
                case TOUCH_DOWN:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DOWN");
                    break;
                case TOUCH_LEFT:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_LEFT");
                    break;
                case TOUCH_RIGHT:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_RIGHT");
                    break;
                case TOUCH_OK:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OK");
                    break;
                case TOUCH_BACK:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_BACK");
                    break;
            }
        });

        //鼠标模式
        mMouseView.setTouchEventListener((diffX, diffY) -> {
            // Relative movement is sent as it arrives, with the scroll flag always false for the
            // plain mouse.
            dmsDeviceManager.sendRemoteControlMouseMoveEvent(diffX, diffY, false);
        });
        mMouseView.setOnClickListener(v -> {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MOUSELEFT");
        });

        //空中鼠标
        mAirMouseView.setTouchEventListener((diffX, diffY, isScroll) -> {
            LogUtil.e("MouseControlView", "touch_event diffX:" + diffX + ",diffY:" + diffY + ",isScroll:" + isScroll);
            // Unlike the plain mouse, the air-mouse view decides whether the movement is a scroll.
            dmsDeviceManager.sendRemoteControlMouseMoveEvent(diffX, diffY, isScroll);
        });
        mAirMouseView.setOnClickListener(v -> {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MOUSELEFT");
        });

        mTitleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onCenterClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                Intent intent = new Intent(mActivity, RemoteGuideActivity.class);
                startActivity(intent);
            }
        });

        mRcView.setOnMenuClickListener(dir -> {
            // Direction codes that are not listed send nothing.
            switch (dir) {
                case -1://center
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OK");
                    break;
                case 0://right
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_RIGHT");
                    break;
                case 2://left
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_LEFT");
                    break;
                case 1://down
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DOWN");
                    break;
                case 3://up
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_UP");
                    break;
            }
        });
        // Runs after this class has set up its listeners.
        super.initListener();
    }

    @Override
    protected void loadData() {
        // Creates the dialog only once, so repeated `loadData` calls reuse it and keep its
        // callback.
        if (shutDownDialogFragment == null){
            shutDownDialogFragment = new ShutDownDialogFragment(isShutDown -> {
                LogUtil.e(TAG, "isShutDown:" + isShutDown);
                // Sends the power key only when the dialog reports a confirmed shutdown.
                if (isShutDown) {
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_POWER");
                }
            });
        }
        super.loadData();
    }

    @OnClick(R.id.btn)
    void showDeviceListPop() {
        // The null value is a signal: observers of this LiveData react to it being set, not to
        // what it contains.
        mViewModel.getShowDeviceListMsg().setValue(null);
    }

    @OnClick(R.id.fl_shut_down)
    void keycodeShutDown() {
        // `isAdded` stops a second show while the dialog is already attached, which the fragment
        // manager would reject.
        if (null != shutDownDialogFragment && !shutDownDialogFragment.isAdded()) {
            shutDownDialogFragment.show(((FragmentActivity) mActivity).getSupportFragmentManager());
        }
    }

    @OnClick(R.id.ic_back)
    void keycodeBack() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_BACK");
    }
}
