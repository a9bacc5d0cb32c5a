/*
 * Shows the connected TV's apps in a four-column grid and lets the user launch one of them on the
 * TV. The screen is driven by connected-device and app-list LiveData from a SharedViewModel that
 * the host activity owns. A device change schedules message 0 on a main-thread handler. Once the
 * fragment is visible and the TV's module version supports "appList", that message either redraws
 * the cached list or asks the device to post its list to the local HTTP server's /postAppList
 * path. A progress dialog covers each request and closes when the list arrives or when timeout
 * message 1 fires. The base class runs initListener before loadData, so the observers exist before
 * the adapter is built.
 */
package com.elmetra.play.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dlna.cling.DLNAManager;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.AppListItemAdapter;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.play.widget.dialog.ProcessDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AppsFragment extends BaseFragment {

    private static final String TAG = "AppsFragment";

    @BindView(R.id.no_device)
    RelativeLayout noDeviceRl;

    @BindView(R.id.no_app_rl)
    RelativeLayout noAppRl;

    @BindView(R.id.title_view)
    TitleView mTitleView;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private SharedViewModel mViewModel;

    private DMSDeviceManager dmsDeviceManager;

    private DeviceInfo currDevice;

    /**
     * Starts empty, but the app-list observer replaces it with whatever the LiveData holds, null
     * included, so every reader checks for null as well as empty.
     */
    private List<AppInfo> mList = new ArrayList<>();

    private AppListItemAdapter popAppListItemAdapter;

    /**
     * The progress dialog of the request in flight, or null when none is showing; each path that
     * closes it also clears this field, so later paths see null and do nothing.
     */
    private ProcessDialogFragment progress;
    /**
     * Timeout in milliseconds, 50 seconds, after which message 1 stops waiting for an app list.
     */
    private static final int DELAY_TIME_DISMISS = 50000;
    /**
     * Runs on the main looper so its messages may touch views; message 0 decides whether to
     * request or redraw the app list, and message 1 ends a request that got no answer.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // While hidden, message 0 is re-posted every 200 ms, so the deferred work runs
                    // once the fragment is shown again; removing first keeps just one pending
                    // copy.
                    if (isHidden) {
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 200);
                    } else {
                        // Nothing is requested until the TV's module version is known and reports
                        // support for the app list feature.
                        if (ModuleVersionManager.getInstance(mActivity)
                                .getTvModuleVersionInfo() != null) {
                            if (ModuleVersionManager.getInstance(mActivity).compareRemoteControlVersion("appList")) {
                                if (progress != null) {
                                    progress.dismiss();
                                    progress = null;
                                }
                                // Example: right after connecting, mList is empty, so a dialog
                                // appears, the timeout is armed for 50000 ms and event 2 carries
                                // the URL ending in /postAppList; with a cached list the grid is
                                // only refilled.
                                if (mList == null || mList.isEmpty()) {
                                    progress = DialogManager.showSimpleProgress((MarkAble) mActivity);
                                    mHandler.sendEmptyMessageDelayed(1, DELAY_TIME_DISMISS);
                                    dmsDeviceManager.sendRemoteControlEvent(2, DLNAManager.getLocalHttpServerAddress(mActivity) + "/postAppList");
                                } else {
                                    if (popAppListItemAdapter != null) {
                                        popAppListItemAdapter.setData(mList);
                                    }
                                    noAppRl.setVisibility(mList == null || mList.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            }
                        }

                        // Warns when a device is connected but its version info has not arrived,
                        // since the request above is skipped in that case.
                        if (!isHidden && currDevice != null && ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
                        }
                    }
                    break;
                case 1:
                    // Acts only if the dialog is still open; an arriving list dismisses it and
                    // removes this message, so a late timeout shows no failure toast.
                    if (progress != null) {
                        if (mList == null || mList.size() == 0) {
                            ToastUtil.showToast(mActivity, mActivity.getString(R.string.get_applist_fail_tip));
                        }
                        progress.dismiss();
                        progress = null;
                    }
                    break;
            }
        }
    };

    /**
     * Holds the latest onHiddenChanged value and is read by message 0 to defer work while hidden.
     */
    private boolean isHidden;

    @Override
    protected int getSubId() {
        return R.layout.fragment_apps;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tests the new hidden value before storing it, so the warning appears as the fragment is
        // shown.
        if (!hidden && currDevice != null && ModuleVersionManager.getInstance(mActivity).getTvModuleVersionInfo() == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.version_sysn_tip1));
        }
        isHidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the device manager again on each resume; the null view goes to the base hook,
        // which does nothing with it.
        initView(null);
    }

    @Override
    public void onDestroy() {
        // Drops pending messages 0 and 1 so neither runs against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initView(View view) {
        dmsDeviceManager = DMSDeviceManager.getInstance(mActivity);

        super.initView(view);
    }

    @Override
    protected void initListener() {
        // Scoped to the activity, so this fragment sees the same device and list data as the
        // activity's other fragments.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity).get(SharedViewModel.class);

        mViewModel.getConnectedDevice().observe(this, device -> {
            LogUtil.e(TAG, "appsfragment DeviceConnectLiveData :" + (device == null));
            DeviceInfo previousDevice = currDevice;
            // Compares references first; a new object whose toString matches the previous device
            // is stored but treated as the same device, so no refresh follows.
            if (device != previousDevice) {
                currDevice = device;

                if (device != null && previousDevice != null && device.toString().equals(previousDevice.toString())) {
                    return;
                }

                noDeviceRl.setVisibility(currDevice == null ? View.VISIBLE : View.GONE);
                mTitleView.setRightImgShow(currDevice == null ? false : true);

                // Removing before re-posting merges a burst of device changes into one message 0
                // run 100 ms after the last one.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessageDelayed(0, 100);
            }
        });

        mViewModel.getAppList().observe(this, list -> {
            LogUtil.e(TAG, "AppListLiveData :" + (list == null) + ",issi:" + (list == null || list.isEmpty()));
            // Stored even when null, which the handler then treats the same as an empty list.
            mList = list;

            // The adapter check covers a list that arrives before initRVData has built it; a
            // non-null list also cancels the timeout and closes the dialog.
            if (list != null && popAppListItemAdapter != null) {
                popAppListItemAdapter.setData(list);
                mHandler.removeMessages(1);
                if (progress != null) {
                    progress.dismiss();
                    progress = null;
                }
            }

            noAppRl.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        mTitleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Manual refresh that asks for the list again whether or not one is cached, with
                // the same dialog and 50-second timeout as message 0.
                progress = DialogManager.showSimpleProgress((MarkAble) mActivity);
                mHandler.sendEmptyMessageDelayed(1, DELAY_TIME_DISMISS);
                dmsDeviceManager.sendRemoteControlEvent(2, DLNAManager.getLocalHttpServerAddress(mActivity) + "/postAppList");
            }

            @Override
            public void onCenterClick(View v) {

            }
        });
    }


    @Override
    protected void loadData() {
        // Builds the grid and its adapter before the base data hook runs.
        initRVData();
        super.loadData();
    }

    @OnClick(R.id.btn)
    void showDeviceListPop() {
        // Posts a null value as a bare signal on the shared LiveData; whichever observer listens
        // to it shows the device list.
        mViewModel.getShowDeviceListMsg().setValue(null);
    }

    private void initRVData() {
        // Four apps per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        popAppListItemAdapter = new AppListItemAdapter(mActivity);
        // Tapping an item sends TR_OPEN_APP with that app's package name through the device
        // manager and shows a long toast.
        popAppListItemAdapter.setIOnItemSelectedListener((item, position) -> {
            AppInfo appInfo = (AppInfo) item;
            dmsDeviceManager.sendControlAppEvent("TR_OPEN_APP", appInfo.packageName);
            ToastUtil.showToastLong(mActivity, mActivity.getString(R.string.open_app_tip));
        });
        mRecyclerView.setAdapter(popAppListItemAdapter);
    }
}
