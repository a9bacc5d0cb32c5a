/*
 * Runs one remote-control page for the currently connected device. Three fixed top keys send key
 * events, three extend slots follow a per-device key list saved as JSON in preferences, and three
 * app slots launch up to three saved TV apps matched against the app list in the activity's shared
 * view model. View-model observers and popup dismiss callbacks trigger reloads. Most UI work goes
 * through a main-looper Handler: message 0 shows the guide, 1 checks app-list support, 2 dismisses
 * the progress dialog and 3 reloads the extend keys.
 */
package com.elmetra.play.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.dms.R2;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.modal.RemoteExtendInfo;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ProcessDialogFragment;
import com.elmetra.play.widget.popwindow.RYGBItemPop;
import com.elmetra.play.widget.popwindow.RemoteControlAppListPop;
import com.elmetra.play.widget.popwindow.RemoteControlExtendListPop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * initListener uses the popups created in initView, and loadData reads mViewModel set in
 * initListener, so these hooks must run in that order.
 */
public class RemoteKeyPage2Fragment extends BaseFragment {

    /**
     * Progress dialog shown while the TV app list is awaited; null whenever no dialog is up, and
     * reset to null by each dismiss.
     */
    private ProcessDialogFragment progress;
    private static final String TAG = "RemoteKeyPage2Fragment";

    /**
     * Static, so it is shared by every instance; assigned in initView and used by all click
     * handlers.
     */
    private static DMSDeviceManager dmsDeviceManager;
    private RemoteControlExtendListPop remoteControlExtendListPop;
    private RemoteControlAppListPop remoteControlAppListPop;
    private RYGBItemPop rygbItemPop;
    private Controller mController;
    /**
     * Extend key entries parsed from preferences; index 0, 1 and 2 back slots add1, add2 and add3.
     * When empty, tapping a slot opens the picker instead of sending a key.
     */
    private List<RemoteExtendInfo> mList = new ArrayList<>();
    /**
     * Package name mapped to its 1-based slot position as a string; a LinkedHashMap so iteration
     * follows the saved order.
     */
    private LinkedHashMap<String, String> selectMap = new LinkedHashMap<>();
    /**
     * TV app list taken from the shared view model; can be null until the first list arrives.
     */
    private List<AppInfo> appInfoList = new ArrayList<>();
    /**
     * Saved apps found in appInfoList, in saved order; entries 0 to 2 feed app slots add4 to add6.
     */
    private List<AppInfo> selectAppNameList = new ArrayList<>();
    /**
     * While true, message 1 keeps reposting itself instead of doing its work.
     */
    private boolean isHidden;

    FrameLayout mFlTop1;
    FrameLayout mFlExtentKey;
    FrameLayout mFlExtentApp;
    FrameLayout mFlAdd1;
    FrameLayout mFlAdd2;
    FrameLayout mFlAdd3;
    ImageView mIVAdd1;
    ImageView mIVAdd2;
    ImageView mIVAdd3;

    ImageView mIVAdd4;
    ImageView mIVAdd5;
    ImageView mIVAdd6;

    TextView mTVAdd4;
    TextView mTVAdd5;
    TextView mTVAdd6;

    private SharedViewModel mViewModel;

    /**
     * Two-page guide highlighting the extend-key frame and then the extend-app frame, each with a
     * 10dp rounded highlight and a layout placed above it, 5dp away. The controller is kept so
     * onPause can remove a guide that is still showing.
     */
    private void showGuide() {
        LogUtil.e("showGuide", System.nanoTime() + "");
        mController = NewbieGuide.with(mActivity)
                .setLabel("extend_guide")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mFlExtentKey, HighLight.Shape.ROUND_RECTANGLE,
                                DeviceUtil.dip2px(mActivity, 10), 0, new RelativeGuide(R.layout.guide_remote_extent_key, Gravity.TOP, DeviceUtil.dip2px(mActivity, 5))))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mFlExtentApp, HighLight.Shape.ROUND_RECTANGLE,
                                DeviceUtil.dip2px(mActivity, 10), 0, new RelativeGuide(R.layout.guide_remote_extent_app, Gravity.TOP, DeviceUtil.dip2px(mActivity, 5)))).show();
    }

    /**
     * Arguments bundle is empty; the fragment takes no parameters.
     */
    public static RemoteKeyPage2Fragment newInstance() {
        Bundle args = new Bundle();
        RemoteKeyPage2Fragment fragment = new RemoteKeyPage2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getSubId() {
        return R.layout.fragment_remote_page2;
    }

    /**
     * Called from outside the fragment; while hidden, the app-list check in message 1 is deferred
     * in 100 ms steps.
     */
    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }


    @Override
    protected void initView(View v) {
        dmsDeviceManager = DMSDeviceManager.getInstance(mActivity);
        remoteControlExtendListPop = new RemoteControlExtendListPop(mActivity);
        remoteControlAppListPop = new RemoteControlAppListPop(mActivity);
        // Each new view starts out visible, so a stale hidden flag cannot block message 1.
        isHidden = false;

        mFlTop1 = v.findViewById(R.id.fl_top1);
        mFlExtentKey = v.findViewById(R.id.fl_extent_key);
        mFlExtentApp = v.findViewById(R.id.fl_extent_app);
        mFlAdd1 = v.findViewById(R.id.fl_add1);
        mFlAdd2 = v.findViewById(R.id.fl_add2);
        mFlAdd3 = v.findViewById(R.id.fl_add3);
        mIVAdd1 = v.findViewById(R.id.iv_add1);
        mIVAdd2 = v.findViewById(R.id.iv_add2);
        mIVAdd3 = v.findViewById(R.id.iv_add3);

        mIVAdd4 = v.findViewById(R.id.iv_add4);
        mIVAdd5 = v.findViewById(R.id.iv_add5);
        mIVAdd6 = v.findViewById(R.id.iv_add6);

        mTVAdd4 = v.findViewById(R.id.tv_add4);
        mTVAdd5 = v.findViewById(R.id.tv_add5);
        mTVAdd6 = v.findViewById(R.id.tv_add6);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Extend keys are reloaded only when the picker reports a save.
        remoteControlExtendListPop.setOnPopDismissInterface(isSave -> {
            if (isSave) {
                sendInitExtRemote();
            }
        });

        // App slots are rebuilt on every dismiss, whether or not anything was saved.
        remoteControlAppListPop.setOnPopDismissInterface(isSave -> {
            initLocalRemoteApp();
        });

        // The host activity must be a ViewModelStoreOwner; activity scope lets this fragment see
        // the same connected device and app list as the rest of the screen.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SharedViewModel.class);
        mViewModel.getConnectedDevice().observe(this, info -> {
            if (info != null) {
                sendInitExtRemote();

                // Runs the app-list support check 50 ms later, after the extend reload queued just
                // before it.
                mHandler.sendEmptyMessageDelayed(1, 50);
            }
        });
        mViewModel.getAppList().observe(this, appList -> {
            LogUtil.e(TAG, TAG + " AppListLiveData--list:" + appList.size());
            appInfoList = appList;
            initLocalRemoteApp();

            // Only one dismiss timer stays pending. A non-empty list (say 12 apps) dismisses the
            // progress dialog after 30000 ms; an empty or null list does so after 1000 ms.
            mHandler.removeMessages(2);
            mHandler.sendEmptyMessageDelayed(2, (appList != null && appList.size() != 0) ? 30000 : 1000);
        });

    }

    private void sendInitExtRemote() {
        // Queues message 3 instead of calling initExtendRemote directly, so the reload runs on the
        // main looper after the current work.
        mHandler.sendEmptyMessage(3);
    }


    @Override
    protected void loadData() {
        //初始化扩展按键和自定义app
        sendInitExtRemote();
        // Reads the current value in case the list arrived before the observer was attached; app
        // slots are rebuilt only for a non-empty list.
        appInfoList = mViewModel.getAppList().getValue();
        if (appInfoList != null && appInfoList.size() > 0) {
            initLocalRemoteApp();
        }
    }

    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showGuide();
                    break;
                case 1:
                    // Removing first keeps a single pending poll, which retries every 100 ms until
                    // the fragment is shown.
                    if (isHidden) {
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessageDelayed(1, 100);
                    } else {
                        // Nothing happens unless module version info is known and the remote
                        // version supports the "appList" feature.
                        if (ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() != null
                                && ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
                            // Any earlier dialog is dismissed before a new one might be shown, so
                            // two are never stacked.
                            if (progress != null) {
                                progress.dismiss();
                                progress = null;
                            }
                            if (appInfoList != null && appInfoList.size() > 0) {
                                initLocalRemoteApp();
                            } else {
                                // No app list yet: the progress dialog appears with a 50000 ms
                                // dismiss timeout. The app-list observer cancels that timer and
                                // sets a 30 s or 1 s one when a list arrives.
                                progress = DialogManager.showSimpleProgress((MarkAble) mActivity);
                                mHandler.removeMessages(2);
                                mHandler.sendEmptyMessageDelayed(2, 50000);
                            }
                        }
                    }
                    break;
                case 2:
                    LogUtil.e(TAG, TAG + " AppListLiveData--000-progress:" + (progress == null));
                    if (progress != null) {
                        progress.dismiss();
                        progress = null;
                    }
                    break;
                case 3:
                    initExtendRemote();
                    break;
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The guide is posted rather than shown inline; onPause cancels it if it has not run yet.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(0);
        // A guide still on screen is removed on pause so it does not stay over another page.
        if (mController != null && mController.isShowing()) {
            mController.remove();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every pending message, including the self-reposting message 1, so nothing touches
        // the fragment after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R2.id.fl_top1)
    void keycodeTopFL1() {
        // Each top key sends a fixed key name with a first argument of 0.
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_SMARTTV");
    }

    @OnClick(R2.id.fl_top2)
    void keycodeTopFL2() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_SOURCE");
    }

    @OnClick(R2.id.fl_top3)
    void keycodeTopFL3() {
        dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_INFO");
    }

    @OnClick(R2.id.fl_add1)
    void keycodeExtent1() {
        // Slots add1 to add3 map to mList indices 0 to 2; the view is passed as the popup anchor.
        handleExtendRemoteClick(0, mFlAdd1);
    }

    @OnClick(R2.id.fl_add2)
    void keycodeExtent2() {
        handleExtendRemoteClick(1, mFlAdd2);
    }

    @OnClick(R2.id.fl_add3)
    void keycodeExtent3() {
        handleExtendRemoteClick(2, mFlAdd3);
    }

    @OnLongClick({R2.id.fl_add1, R2.id.fl_add2, R2.id.fl_add3})
    void longClickExtent() {
        // A long press on any extend slot opens the editor list, even when keys are already set.
        remoteControlExtendListPop.showPop();
    }

    @OnClick(R2.id.fl_add4)
    void keycodeExtentApp1() {
        // Without version info a toast is shown. An unsupported version does nothing. Otherwise
        // slot add4 launches saved app 0 if it exists and opens the picker if not.
        if (ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
            return;
        }
        if (ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
            if (selectAppNameList != null && selectAppNameList.size() > 0) {
                dmsDeviceManager.sendControlAppEvent("TR_OPEN_APP", selectAppNameList.get(0).packageName);
                ToastUtil.showToastLong(mActivity, mActivity.getString(R.string.open_app_tip));
            } else {
                remoteControlAppListPop.showPop(appInfoList);
            }
        }
    }

    @OnClick(R2.id.fl_add5)
    void keycodeExtentApp2() {
        if (ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
            return;
        }
        if (ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
            // Slot add5 needs at least two saved apps; with only one it opens the picker.
            if (selectAppNameList != null && selectAppNameList.size() > 1) {
                dmsDeviceManager.sendControlAppEvent("TR_OPEN_APP", selectAppNameList.get(1).packageName);
                ToastUtil.showToastLong(mActivity, mActivity.getString(R.string.open_app_tip));
            } else {
                remoteControlAppListPop.showPop(appInfoList);
            }
        }
    }

    @OnClick(R2.id.fl_add6)
    void keycodeExtentApp3() {
        if (ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
            return;
        }
        if (ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
            // Slot add6 needs all three saved apps; with fewer it opens the picker.
            if (selectAppNameList != null && selectAppNameList.size() > 2) {
                dmsDeviceManager.sendControlAppEvent("TR_OPEN_APP", selectAppNameList.get(2).packageName);
                ToastUtil.showToastLong(mActivity, mActivity.getString(R.string.open_app_tip));
            } else {
                remoteControlAppListPop.showPop(appInfoList);
            }
        }
    }

    @OnLongClick({R2.id.fl_add4, R2.id.fl_add5, R2.id.fl_add6})
    void longClickExtentApp() {
        if (ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
            return;
        }
        if (ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
            // A null list means it has not arrived yet; an empty list still opens the picker.
            if (appInfoList == null) {
                ToastUtil.showToast(mActivity, "正在获取TV应用列表，请稍后再操作！");
                return;
            }
            remoteControlAppListPop.showPop(appInfoList);
        }
    }

    private void initExtendRemote() {
        if (mActivity == null) {
            return;
        }
        // Saved key lists are stored per device name; with no current device the lookup uses the
        // empty-string key.
        String itemMapStr = SharePreferenceUtil.getCurrDeviceRemoteExtend(mActivity)
                .get(DMSDeviceManager.getInstance(mActivity).getCurrDevice() != null ?
                        DMSDeviceManager.getInstance(mActivity).getCurrDevice().getName() : "");
        mList.clear();
        if (!TextUtils.isEmpty(itemMapStr)) {
            Gson g = new Gson();
            // mList is replaced by the parsed list, not filled, so the clear above only matters
            // when nothing is saved.
            mList = g.fromJson(itemMapStr, new TypeToken<List<RemoteExtendInfo>>() {
            }.getType());

            // Each entry's icon name is resolved as a mipmap resource at runtime. The saved list
            // is read as having at least three entries, one per slot.
            mIVAdd1.setImageResource(mActivity.getResources().getIdentifier(mList.get(0).getIconRes(), "mipmap", mActivity.getPackageName()));
            mIVAdd2.setImageResource(mActivity.getResources().getIdentifier(mList.get(1).getIconRes(), "mipmap", mActivity.getPackageName()));
            mIVAdd3.setImageResource(mActivity.getResources().getIdentifier(mList.get(2).getIconRes(), "mipmap", mActivity.getPackageName()));
        } else {
            // With nothing saved, all three slots show the add icon.
            mIVAdd1.setImageResource(R.mipmap.ic_add);
            mIVAdd2.setImageResource(R.mipmap.ic_add);
            mIVAdd3.setImageResource(R.mipmap.ic_add);
        }
    }

    private void initLocalRemoteApp() {
        if (mActivity == null) {
            return;
        }
        String itemMapStr = SharePreferenceUtil.getCurrDeviceRemoteApp(mActivity)
                .get(DMSDeviceManager.getInstance(mActivity).getCurrDevice() != null ?
                        DMSDeviceManager.getInstance(mActivity).getCurrDevice().getName() : "");
        // Every slot is reset first (24dp centered add icon, text hidden), so slots left without a
        // match show as empty.
        LayoutParams mIVAdd1LP = new LayoutParams(DeviceUtil.dip2px(mActivity, 24), DeviceUtil.dip2px(mActivity, 24), Gravity.CENTER);
        LayoutParams mTVAdd1LP = new LayoutParams(DeviceUtil.dip2px(mActivity, 96), DeviceUtil.dip2px(mActivity, 48), Gravity.CENTER);
        mIVAdd4.setImageResource(R.mipmap.ic_add);
        mIVAdd4.setLayoutParams(mIVAdd1LP);
        mIVAdd5.setImageResource(R.mipmap.ic_add);
        mIVAdd5.setLayoutParams(mIVAdd1LP);
        mIVAdd6.setImageResource(R.mipmap.ic_add);
        mIVAdd6.setLayoutParams(mIVAdd1LP);
        mIVAdd4.setVisibility(View.VISIBLE);
        mIVAdd5.setVisibility(View.VISIBLE);
        mIVAdd6.setVisibility(View.VISIBLE);

        mTVAdd4.setVisibility(View.GONE);
        mTVAdd5.setVisibility(View.GONE);
        mTVAdd6.setVisibility(View.GONE);
        // Cleared before the rebuild so an empty saved string leaves no slots filled.
        selectAppNameList.clear();
        if (!TextUtils.isEmpty(itemMapStr)) {
            Gson g = new Gson();
            selectMap.clear();
            // Gson builds the LinkedHashMap in JSON order, which sets the slot order.
            selectMap = g.fromJson(itemMapStr, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            // Saved packages are kept in saved order and dropped when missing from the current
            // list. Example: saved a, b, c with only a and c installed fills add4 with a, add5
            // with c, and leaves add6 as the add icon.
            if (selectMap != null && appInfoList != null) {
                Set<String> keys = selectMap.keySet();
                for (String key : keys) {
                    for (AppInfo appInfo : appInfoList) {
                        if (appInfo.packageName.equals(key)) {
                            selectAppNameList.add(appInfo);
                        }
                    }
                }
            }
            if (selectAppNameList.size() >= 1) {
                mIVAdd4.setVisibility(View.GONE);
                mTVAdd4.setVisibility(View.VISIBLE);
                mTVAdd4.setText(selectAppNameList.get(0).appName);
            }
            if (selectAppNameList.size() >= 2) {
                mIVAdd5.setVisibility(View.GONE);
                mTVAdd5.setVisibility(View.VISIBLE);
                mTVAdd5.setText(selectAppNameList.get(1).appName);
            }
            if (selectAppNameList.size() >= 3) {
                mIVAdd6.setVisibility(View.GONE);
                mTVAdd6.setVisibility(View.VISIBLE);
                mTVAdd6.setText(selectAppNameList.get(2).appName);
            }
            // Saving only when something matched keeps a missing or empty app list from
            // overwriting the saved choices.
            if (selectAppNameList.size() > 0) {
                reSaveRemoteApp();
            }
        }
    }

    /**
     * Rewrites the current device's saved app map from selectAppNameList. With a, c it writes
     * {"a":"1","c":"2"}, renumbering from 1 so dropped apps leave no gaps.
     */
    private void reSaveRemoteApp() {
        if (DMSDeviceManager.getInstance(mActivity).getCurrDevice() == null) {
            return;
        }
        int index = 0;
        selectMap.clear();
        for (AppInfo appName : selectAppNameList) {
            for (AppInfo appInfo : appInfoList) {
                if (appName.packageName.equals(appInfo.packageName)) {
                    index += 1;
                    selectMap.put(appInfo.packageName, index + "");
                }
            }
        }
        Gson g = new Gson();
        String remoteAppStr = g.toJson(selectMap);

        ConcurrentHashMap<String, String> itemMap = SharePreferenceUtil.getCurrDeviceRemoteApp(mActivity);
        String devName = DMSDeviceManager.getInstance(mActivity).getCurrDevice().getName();
        // At most five device names are kept. Adding a sixth removes whichever key the
        // ConcurrentHashMap iterator yields first, which is not necessarily the oldest. A device
        // that is already stored is simply overwritten.
        if (!itemMap.containsKey(devName)) {
            if (itemMap.size() >= 5) {
                Iterator<String> it = itemMap.keySet().iterator();
                if (it.hasNext()) {
                    itemMap.remove(it.next());
                }
            }
        }
        itemMap.put(devName, remoteAppStr);
        SharePreferenceUtil.setCurrDeviceRemoteApp(mActivity, itemMap);
        LogUtil.e(TAG, "reSaveRemoteApp itemMap:" + itemMap);
    }

    /**
     * Both names are resolved as string resources, so the comparison follows the current locale.
     * The entry matching "remote_extend_gygb" opens a colour-key popup anchored at the slot; any
     * other entry sends its key code. Index i must be below mList's size.
     */
    private void handleExtendRemoteClick(int i, View view) {
        if (mList != null && mList.size() > 0) {
            String name = mActivity.getString(mActivity.getResources().getIdentifier(mList.get(i).getName(), "string", mActivity.getPackageName()));
            if (name.equals(mActivity.getString(mActivity.getResources().getIdentifier("remote_extend_gygb", "string", mActivity.getPackageName())))) {
                // A new popup instance is created on each tap.
                rygbItemPop = new RYGBItemPop(mActivity);
                rygbItemPop.showPop(view);
            } else {
                dmsDeviceManager.sendRemoteControlEvent(0, mList.get(i).getKey());
            }
        } else {
            // With no saved extend keys, a tap on any slot opens the picker.
            remoteControlExtendListPop.showPop();
        }
    }

}
