/*
 * Provides the first key page of the remote. Buttons send key strings through `DMSDeviceManager`,
 * a pop-up number pad opens from the number button, and a text dialog sends typed text and
 * delete/enter keys. `initView` must run before any click, because it fetches the device manager
 * and creates the number pad. The text dialog is built once in `loadData`. The volume and channel
 * rockers briefly mark their shared frame as pressed for touch feedback.
 */
package com.elmetra.play.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.widget.dialog.RemoteTextDialogFragment;
import com.elmetra.play.widget.popwindow.DigitalKeyboardPop;

/**
 * 遥控器
 */

public class RemoteKeyPage1Fragment extends BaseFragment {
    private static final String TAG = "RemoteKeyPage1Fragment";
    private static DMSDeviceManager dmsDeviceManager;

    @BindView(R.id.fl_vol)
    FrameLayout mFlVol;
    @BindView(R.id.iv_mute)
    ImageView mIvMute;
    @BindView(R.id.fl_number)
    FrameLayout mFlNumber;
    private DigitalKeyboardPop digitalKeyboardPop;

    @BindView(R.id.fl_chl)
    FrameLayout mFlChl;

    /**
     * Flipped on each mute press. Nothing in this class reads it.
     */
    private boolean isMuteOn = false;

    /**
     * 文字键盘 弹窗
     */
    private RemoteTextDialogFragment remoteTextDialogFragment;


    /**
     * Arguments are an empty bundle. Every instance is set up the same way.
     */
    public static RemoteKeyPage1Fragment newInstance() {
        Bundle bundle = new Bundle();
        RemoteKeyPage1Fragment fragment = new RemoteKeyPage1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getSubId() {
        return R.layout.fragment_remote_page1;
    }

    @Override
    protected void initView(View rootView) {
        dmsDeviceManager = DMSDeviceManager.getInstance(mActivity);
        // Anchored at `mFlNumber` when shown. A new pop is made each time `initView` runs.
        digitalKeyboardPop = new DigitalKeyboardPop(mActivity);
    }

    @Override
    protected void loadData() {
        // Built once and reused across `loadData` calls, together with its listener.
        if (remoteTextDialogFragment == null) {
            remoteTextDialogFragment = RemoteTextDialogFragment.newInstance();
            remoteTextDialogFragment.setTextDialogClickListener(new RemoteTextDialogFragment.TextDialogClickListener() {
                @Override
                public void currInput(String string) {
                    LogUtil.e(TAG, "currInput:" + string);
                    // Text is HTML-escaped before it is sent, so "a<b" goes out as "a&lt;b".
                    dmsDeviceManager.sendRemoteControlEvent(1, TextUtils.htmlEncode(string));
                }

                @Override
                public void onKey(View view, int keyCode, KeyEvent event) {
                    // Delete is sent on every action except `ACTION_UP`, so one press sends one
                    // delete.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
                        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DELETE");
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_ENTER");
                    }
                }
            });
        }
        super.loadData();
    }


    @OnClick(R.id.fl_number)
    void keycodeNumberBoard() {
        if (digitalKeyboardPop != null) {
            digitalKeyboardPop.showPop(mFlNumber);
        }
    }

    @OnClick(R.id.fl_text)
    void keycodeTextKeyboard() {
        // `isAdded` stops the dialog from being shown again while it is already attached.
        if (null != remoteTextDialogFragment && !remoteTextDialogFragment.isAdded()) {
            remoteTextDialogFragment.show(false, ((FragmentActivity) mActivity).getSupportFragmentManager());
        }
    }

    @OnClick(R.id.fl_setting)
    void keycodeSetting() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MAINMENU");
    }

    @OnClick(R.id.btn_vol_add)
    void keycodeVolumeUp() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_UP");
        // Both volume buttons share this frame. It is marked pressed for 50 ms so the whole rocker
        // flashes.
        mFlVol.setPressed(true);
        mFlVol.postDelayed(() -> {
            mFlVol.setPressed(false);
        }, 50);
    }

    @OnClick(R.id.btn_vol_sub)
    void keycodeVolumeDown() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_DOWN");
        mFlVol.setPressed(true);
        mFlVol.postDelayed(() -> {
            mFlVol.setPressed(false);
        }, 50);
    }


    @OnClick(R.id.fl_menu)
    void keycodeMenu() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OPTION");
    }

    @OnClick(R.id.fl_mute)
    void keycodeMetu() {
        isMuteOn = !isMuteOn;
        // Sets the same icon whatever the value of `isMuteOn`.
        mIvMute.setImageResource(R.mipmap.ic_mute);
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MUTE");
    }

    @OnClick(R.id.btn_chl_pre)
    void keycodeChannelUp() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_CH_UP");
        // Same 50 ms pressed flash as volume, on the channel rocker's frame.
        mFlChl.setPressed(true);
        mFlChl.postDelayed(() -> {
            mFlChl.setPressed(false);
        }, 50);
    }

    @OnClick(R.id.btn_chl_next)
    void keycodeChannelDown() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_CH_DOWN");
        mFlChl.setPressed(true);
        mFlChl.postDelayed(() -> {
            mFlChl.setPressed(false);
        }, 50);
    }
}
