/*
 * Shows a remote-control screen and turns each button, gesture, mouse drag, air-mouse movement,
 * typed text and shortcut tap into a call on DMSDeviceManager: mostly type 0 with a key name, and
 * type 1 for HTML-encoded text. Four control panels share one area, and a what-1 message to the
 * static handler switches them. The mode comes from preferences at start, or from
 * RemoteModeLiveData after RemoteGuideActivity picks one. Three shortcut slots load a per-device
 * JSON list from preferences and are reloaded when the shortcut picker closes with a refresh.
 * onCreate must build the views before listeners are attached and before the queued mode message
 * is handled.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetra.base.BaseActivity;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.modal.RemoteExtendInfo;
import com.elmetra.play.liveData.RemoteModeLiveData;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.RemoteTextDialogFragment;
import com.elmetra.play.widget.dialog.ShutDownDialogFragment;
import com.elmetra.play.widget.popwindow.DigitalKeyboardPop;
import com.elmetra.play.widget.popwindow.RYGBItemPop;
import com.elmetra.play.widget.popwindow.RemoteControlExtendListPop;
import com.elmetra.play.widget.popwindow.RemoteGuidePop;
import com.elmetra.play.widget.remotecontrolview.AirMouseControlView;
import com.elmetra.play.widget.remotecontrolview.KeyControlView;
import com.elmetra.play.widget.remotecontrolview.MouseControlView;
import com.elmetra.play.widget.remotecontrolview.TouchControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated screen with four control modes. The handler and the views it switches are static, so
 * they always refer to whichever instance last ran onCreate or onResume.
 */
@Deprecated
public class RemoteControlActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "RemoteControlActivity";


    /**
     * Acts only on what == 1, whose obj must be an Integer mode index, since the cast unboxes it.
     * An index outside 0 to 3 stops the sensor but leaves the visible panel unchanged.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                modeIndex = (int) msg.obj;
                // Stopped before every switch, so leaving air-mouse mode never leaves the sensor
                // running; only the index-3 branch starts it again.
                mAirMouseView.stopSensor();
                if (modeIndex == 0) {

                    // Each branch makes exactly one panel visible. Key and gesture modes send the
                    // same code first, and both mouse modes send another.
                    dmsDeviceManager.sendRemoteControlEvent(0, "1088");
                    mRcView.setVisibility(View.VISIBLE);
                    mTouchView.setVisibility(View.GONE);
                    mMouseView.setVisibility(View.GONE);
                    mAirMouseView.setVisibility(View.GONE);

                } else if (modeIndex == 1) {

                    dmsDeviceManager.sendRemoteControlEvent(0, "1088");

                    mRcView.setVisibility(View.GONE);
                    mTouchView.setVisibility(View.VISIBLE);
                    mMouseView.setVisibility(View.GONE);
                    mAirMouseView.setVisibility(View.GONE);

                } else if (modeIndex == 2) {

                    dmsDeviceManager.sendRemoteControlEvent(0, "1089");

                    mRcView.setVisibility(View.GONE);
                    mTouchView.setVisibility(View.GONE);
                    mMouseView.setVisibility(View.VISIBLE);
                    mAirMouseView.setVisibility(View.GONE);

                } else if (modeIndex == 3) {

                    dmsDeviceManager.sendRemoteControlEvent(0, "1089");

                    mRcView.setVisibility(View.GONE);
                    mTouchView.setVisibility(View.GONE);
                    mMouseView.setVisibility(View.GONE);
                    mAirMouseView.setVisibility(View.VISIBLE);

                    // Started only after its view is visible. Each switch stops it first, so a
                    // repeated switch to index 3 does not leave two starts unmatched.
                    mAirMouseView.startSensor();
                }
            }
        }
    };


    /**
     * Last mode applied, shared by every instance. The observer compares against it and the
     * title's right button passes it on, so it must be set before the matching message is handled.
     */
    private static int modeIndex;
    private static KeyControlView mRcView;
    /**
     * Set in onCreate and used by the static handler, so the handler needs an onCreate to have run
     * before any message arrives.
     */
    private static DMSDeviceManager dmsDeviceManager;
    private static MouseControlView mMouseView;
    private static TouchControlView mTouchView;
    private static AirMouseControlView mAirMouseView;
    private FrameLayout mFlShutDown, mIcBack, mFlNumber, mFlVol, mFlAdd1, mFlAdd2, mFlAdd3;
    private FrameLayout mFlText, mFlMenu, mFlMute, mFlTouch, mFlChl;
    private TextView mBtnVolAdd, mBtnVolSub, mBtnChlPre, mBtnChlNext;
    private ImageView mIvMute, mIVAdd1, mIVAdd2, mIVAdd3;
    private TitleView mTitleView;
    private DigitalKeyboardPop digitalKeyboardPop;
    private RYGBItemPop rygbItemPop;
    private RemoteTextDialogFragment remoteTextDialogFragment;
    private RemoteGuidePop remoteGuidePop;
    private RemoteControlExtendListPop remoteControlExtendListPop;
    private ShutDownDialogFragment shutDownDialogFragment;

    /**
     * Replaced by the parsed per-device list in initExtendRemote. While it stays empty or null,
     * shortcut taps open the picker instead of sending keys.
     */
    private List<RemoteExtendInfo> mList = new ArrayList<>();
    private boolean isMuteOn = false;

    protected void onCreate(Bundle savedInstanceState) {

        // initView runs before initData because initData attaches listeners to the views it finds.
        // initExtendRemote needs the three shortcut icons already looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        initView();

        initData();

        initExtendRemote();

    }

    /**
     * The mode as RemoteGuideActivity stores it (a string id, 0 when none) as this screen's index:
     * key 0, gesture 1, mouse 2, air mouse 3.
     */
    private static int modeIndexOf(int modeName) {
        // For example, a stored value of 0 (none saved) or any unknown id falls through to index
        // 0, the key panel.
        if (modeName == R.string.remote_guide_gesture_mode) {
            return 1;
        } else if (modeName == R.string.remote_guide_mouse_mode) {
            return 2;
        } else if (modeName == R.string.remote_guide_air_mouse_mode) {
            return 3;
        }
        return 0;
    }

    void initData() {

        //设置保存的遥控模式
        Message message = new Message();
        message.what = 1;
        // Assigned here as well as in the handler, so the observer registered next already
        // compares against the restored mode. For example, a saved mouse mode gives 2 and the
        // mouse panel is shown.
        modeIndex = modeIndexOf(SharePreferenceUtil.getRemoteMode(this));
        message.obj = modeIndex;
        mHandler.sendMessage(message);
        // A mode picked on RemoteGuideActivity arrives here too; the one already shown is skipped.
        // An observer of its own for each screen: LiveData refuses one observer for two screens.
        RemoteModeLiveData.getInstance().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                // The Integer is unboxed by modeIndexOf. An id that maps to the current index
                // sends nothing, so an unchanged choice does not resend the mode code.
                if (modeIndexOf(mode) != modeIndex) {
                    mHandler.sendMessage(mHandler.obtainMessage(1, modeIndexOf(mode)));
                }
            }
        });

        //显示指导
        NewbieGuide.with(this).setLabel("mode_guide")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mTitleView.getRightImg(), HighLight.Shape.CIRCLE, DeviceUtil.dip2px(this, 10))
                        .setLayoutRes(R.layout.guide_remote_mode)
                ).show();

        // Closing the picker with refresh set rereads the saved shortcuts and redraws the three
        // icons.
        remoteControlExtendListPop = new RemoteControlExtendListPop(this);
        remoteControlExtendListPop.setOnPopDismissInterface(refresh -> {
            if (refresh) {
                initExtendRemote();
            }
        });
        digitalKeyboardPop = new DigitalKeyboardPop(this);
        // Each recognised gesture sends one key name. Gesture types not listed here fall out of
        // the switch and send nothing.
        mTouchView.setTouchEventListener(type -> {

            LogUtil.e("touch_event", "touch_event:" + type.name());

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


        // Drag deltas go straight through with scroll off, and a tap on the panel becomes a left
        // mouse click.
        mMouseView.setTouchEventListener((diffX, diffY) ->

                dmsDeviceManager.sendRemoteControlMouseMoveEvent(diffX, diffY, false));
        mMouseView.setOnClickListener(view -> {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MOUSELEFT");

        });

        // Unlike the touchpad, the air mouse supplies its own scroll flag, so the same move call
        // carries both pointer moves and scrolling.
        mAirMouseView.setTouchEventListener((diffX, diffY, isScroll) -> {

            LogUtil.e("MouseControlView", "touch_event diffX:" + diffX + ",diffY:" + diffY + ",isScroll:" + isScroll);
            dmsDeviceManager.sendRemoteControlMouseMoveEvent(diffX, diffY, isScroll);
        });


        mAirMouseView.setOnClickListener(view -> {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MOUSELEFT");
        });

        // The fields belong to this instance and are null when onCreate runs, so each screen
        // builds its own dialogs once.
        if (remoteTextDialogFragment == null) {
            remoteTextDialogFragment = RemoteTextDialogFragment.newInstance();

            remoteTextDialogFragment.setTextDialogClickListener(new RemoteTextDialogFragment.TextDialogClickListener() {
                @Override
                public void currInput(String data) {
                    LogUtil.e(TAG, "currInput:" + data);
                    // htmlEncode escapes markup characters before sending as type 1; for example
                    // "a<b" goes out as "a&lt;b".
                    dmsDeviceManager.sendRemoteControlEvent(1, TextUtils.htmlEncode(data));
                }

                @Override
                public void onKey(View v, int keyCode, KeyEvent event) {

                    // Only the delete key is forwarded. It is sent on every action except key-up,
                    // so one ordinary press sends one delete rather than two.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {

                        if (event.getAction() != KeyEvent.ACTION_UP) {
                            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DELETE");

                        }
                    }

                }

            });
        }

        if (shutDownDialogFragment == null) {
            // The power key goes out only when the dialog reports true; a cancel is just logged.
            shutDownDialogFragment = new ShutDownDialogFragment(isShutDown -> {
                LogUtil.e(TAG, "isShutDown:" + isShutDown);
                if (isShutDown) {
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_POWER");
                }
            });
        }


        mTitleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onCenterClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

                // The guide screen gets the current index. Its choice returns through
                // RemoteModeLiveData, not through an activity result.
                Intent intent = new Intent(RemoteControlActivity.this, RemoteGuideActivity.class);
                intent.putExtra("index", modeIndex);
                startActivity(intent);
            }
        });

        //设置遥控器事件
        mRcView.setOnMenuClickListener(menuIndex -> {
            // Indices 0 to 3 are right, down, left and up, and -1 is the centre OK. Any other
            // index sends nothing.
            switch (menuIndex) {
                case 0:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_RIGHT");
                    break;
                case 1:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DOWN");
                    break;
                case 2:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_LEFT");
                    break;
                case 3:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_UP");
                    break;
                case -1:
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OK");
                    break;
            }

        });

    }

    private void initExtendRemote() {
        // Preferences hold a map from device name to a JSON list of shortcuts. The current device
        // must be set, or getName is called on null.
        String currDeviceRemoteExtend = (String) SharePreferenceUtil.getCurrDeviceRemoteExtend(this).get(DMSDeviceManager.getInstance(this).getCurrDevice().getName());

        // A null or empty entry leaves mList and the icons as they were.
        if (!TextUtils.isEmpty(currDeviceRemoteExtend)) {
            Gson gson = new Gson();
            // The stored list must hold at least three entries, since slots 0 to 2 are read by
            // index and get throws on a shorter list.
            mList = gson.fromJson(currDeviceRemoteExtend, new TypeToken<List<RemoteExtendInfo>>() {
            }.getType());
            // Icon names are resolved to mipmap ids by name at runtime, so a stored name must
            // match a drawable bundled with this package.
            mIVAdd1.setImageResource(getResources().getIdentifier(mList.get(0).getIconRes(), "mipmap", getPackageName()));
            mIVAdd2.setImageResource(getResources().getIdentifier(mList.get(1).getIconRes(), "mipmap", getPackageName()));
            mIVAdd3.setImageResource(getResources().getIdentifier(mList.get(2).getIconRes(), "mipmap", getPackageName()));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every view registered in initView routes here, and the chain picks the action by view
        // id.
        if (id == R.id.fl_shut_down) {
            if (shutDownDialogFragment != null) {
                shutDownDialogFragment.show(getSupportFragmentManager());
            }
        } else if (id == R.id.ic_back) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_BACK");
        } else if (id == R.id.fl_number) {
            if (digitalKeyboardPop != null) {
                digitalKeyboardPop.showPop(findViewById(R.id.fl_number));
            }
        } else if (id == R.id.btn_vol_add) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_UP");
            // Both volume buttons sit in one frame. Marking the frame pressed for 50 ms lights the
            // whole rocker after each tap, and the channel buttons do the same below.
            mFlVol.setPressed(true);
            mFlVol.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlVol.setPressed(false);
                }
            }, 50);
        } else if (id == R.id.btn_vol_sub) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_DOWN");
            mFlVol.setPressed(true);
            mFlVol.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlVol.setPressed(false);
                }
            }, 50);
        } else if (id == R.id.fl_text) {
            if (remoteTextDialogFragment != null) {
                remoteTextDialogFragment.show(false, getSupportFragmentManager());
            }
        } else if (id == R.id.fl_menu) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OPTION");
        } else if (id == R.id.fl_mute) {
            isMuteOn = !isMuteOn;
            mIvMute.setImageResource(R.mipmap.ic_mute);
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MUTE");
        } else if (id == R.id.fl_touch) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MAINMENU");
        } else if (id == R.id.btn_chl_pre) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_CH_UP");
            mFlChl.setPressed(true);
            mFlChl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlChl.setPressed(false);
                }
            }, 50);
        } else if (id == R.id.btn_chl_next) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_CH_DOWN");
            mFlChl.setPressed(true);
            mFlChl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlChl.setPressed(false);
                }
            }, 50);
        } else if (id == R.id.fl_add1) {
            // Slots one to three map to list positions 0 to 2, and the slot id is passed along to
            // anchor a popup.
            handleExtendRemoteClick(0, id);
        } else if (id == R.id.fl_add2) {
            handleExtendRemoteClick(1, id);
        } else if (id == R.id.fl_add3) {
            handleExtendRemoteClick(2, id);
        }
    }

    private void handleExtendRemoteClick(int index, int id) {
        if (mList != null && mList.size() > 0) {
            // The shortcut's stored name is the name of a string resource. Comparison is on the
            // resolved text, so a name whose text equals remote_extend_gygb opens the colour-key
            // popup.
            String name = getString(getResources().getIdentifier(mList.get(index).getName(), "string", getPackageName()));
            String gygb = getString(getResources().getIdentifier("remote_extend_gygb", "string", getPackageName()));

            if (name.equals(gygb)) {
                // A new popup is built on each such tap and anchored at the tapped slot. Every
                // other shortcut sends its stored key as type 0.
                rygbItemPop = new RYGBItemPop(this);
                rygbItemPop.showPop(findViewById(id));
            } else {
                dmsDeviceManager.sendRemoteControlEvent(0, mList.get(index).getKey());
            }
        } else {
            // With no shortcuts saved, a tap opens the same picker as a long press.
            remoteControlExtendListPop.showPop();
        }
    }

    private void initView() {
        // The four panels are written into static fields, so the handler sees this instance's
        // views until another instance runs onCreate or onResume.
        mAirMouseView = findViewById(R.id.tcv_air_mouse);
        mMouseView = findViewById(R.id.tcv_mouse);
        mTouchView = findViewById(R.id.tcv_touch);
        mTitleView = findViewById(R.id.title_view);
        mFlShutDown = findViewById(R.id.fl_shut_down);
        mIcBack = findViewById(R.id.ic_back);
        mRcView = findViewById(R.id.rc_view);
        mFlNumber = findViewById(R.id.fl_number);
        mBtnVolAdd = findViewById(R.id.btn_vol_add);
        mBtnVolSub = findViewById(R.id.btn_vol_sub);
        mFlVol = findViewById(R.id.fl_vol);

        mFlAdd1 = findViewById(R.id.fl_add1);
        mFlText = findViewById(R.id.fl_text);
        mFlMenu = findViewById(R.id.fl_menu);
        mFlMute = findViewById(R.id.fl_mute);
        mIvMute = findViewById(R.id.iv_mute);
        mFlAdd2 = findViewById(R.id.fl_add2);
        mFlTouch = findViewById(R.id.fl_touch);
        mFlChl = findViewById(R.id.fl_chl);
        mBtnChlPre = findViewById(R.id.btn_chl_pre);
        mBtnChlNext = findViewById(R.id.btn_chl_next);
        mFlAdd3 = findViewById(R.id.fl_add3);

        mIVAdd1 = findViewById(R.id.iv_add1);
        mIVAdd2 = findViewById(R.id.iv_add2);
        mIVAdd3 = findViewById(R.id.iv_add3);

        // All buttons share onClick, which tells them apart by view id.
        mFlShutDown.setOnClickListener(this);
        mIcBack.setOnClickListener(this);
        mRcView.setOnClickListener(this);
        mFlNumber.setOnClickListener(this);
        mBtnVolAdd.setOnClickListener(this);
        mBtnVolSub.setOnClickListener(this);
        mFlAdd1.setOnClickListener(this);
        mFlText.setOnClickListener(this);
        mFlMenu.setOnClickListener(this);
        mFlMute.setOnClickListener(this);
        mFlAdd2.setOnClickListener(this);
        mFlTouch.setOnClickListener(this);
        mBtnChlPre.setOnClickListener(this);
        mBtnChlNext.setOnClickListener(this);
        mFlAdd3.setOnClickListener(this);


        // Returning true consumes the long press, so the normal click does not run when the
        // finger lifts after the picker opens.
        mFlAdd1.setOnLongClickListener(view -> {

            remoteControlExtendListPop.showPop();
            return true;
        });
        mFlAdd2.setOnLongClickListener(view -> {
            remoteControlExtendListPop.showPop();
            return true;
        });
        mFlAdd3.setOnLongClickListener(view -> {
            remoteControlExtendListPop.showPop();
            return true;
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Points the static views back at this instance's views when it returns to the front.
        mRcView = findViewById(R.id.rc_view);
        mTouchView = findViewById(R.id.tcv_touch);
        mMouseView = findViewById(R.id.tcv_mouse);
        mAirMouseView = findViewById(R.id.tcv_air_mouse);
    }

    @Override
    protected void onDestroy() {

        ((AirMouseControlView) findViewById(R.id.tcv_air_mouse)).stopSensor();
        // Static views are cleared only if they still belong to this instance. A newer screen that
        // has already resumed keeps its views, and its pending mode messages are not dropped.
        if (mRcView == findViewById(R.id.rc_view)) {
            // Dropping queued mode switches before nulling the views keeps the handler from
            // dereferencing a null panel later.
            mHandler.removeMessages(1);
            mRcView = null;
            mTouchView = null;
            mMouseView = null;
            mAirMouseView = null;
        }

        // Runs after the cleanup above so that the layout lookups there still find this screen's
        // views.
        super.onDestroy();
    }
}
