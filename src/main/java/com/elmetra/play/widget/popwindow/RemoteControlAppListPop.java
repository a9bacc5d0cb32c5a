/*
 * Lets the user pick up to three apps in a four-column grid and saves the choice for the current
 * device. Each showPop loads that device's saved selection into selectMap, then gives the adapter
 * the app list. Tapping an app toggles it and renumbers the selection 1 to n in the order picked.
 * Confirm stores selectMap as JSON per device name, keeping at most five devices, then dismisses
 * and calls onDismiss. The top area, cancel icon and outside taps dismiss without saving or
 * calling the listener.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.AppListItemAdapter;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.modal.AppInfo;
import com.elmetra.play.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteControlAppListPop extends PopupWindow {
    private LinearLayout popLayout;
    private Context context;
    private View parent;
    private TextView confirmTv;
    private ImageView cancelIv;
    private RemoteControlExtendListPop.OnPopDismissInterface onPopDismissInterface;
    private RecyclerView recyclerView;
    private AppListItemAdapter popAppListItemAdapter;
    /**
     * Never changed in the shown code, so confirm always passes true to onDismiss.
     */
    private boolean isEdit = false;
    private static final String TAG = "RemoteControlAppListPop";
    private List<AppInfo> list = new ArrayList<>();
    /**
     * Maps package name to its 1-based pick position; a LinkedHashMap keeps pick order, which the
     * renumbering and the saved JSON rely on.
     */
    private LinkedHashMap<String, String> selectMap = new LinkedHashMap<>();


    public RemoteControlAppListPop(final Context context) {
        super(context);
        this.context = context;
        initPop();
        initData();
    }

    public RemoteControlExtendListPop.OnPopDismissInterface getOnPopDismissInterface() {
        return onPopDismissInterface;
    }

    public void setOnPopDismissInterface(RemoteControlExtendListPop.OnPopDismissInterface onPopDismissInterface) {
        this.onPopDismissInterface = onPopDismissInterface;
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_remote_control_app, null);
        LinearLayout ll_top = parent.findViewById(R.id.ll_top);
        confirmTv = parent.findViewById(R.id.confirm_tv);
        recyclerView = parent.findViewById(R.id.rv);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The grid is given half the screen height regardless of how many apps it holds.
        layoutParams.height = DeviceUtil.getScreenHeight(context)/2;
        recyclerView.setLayoutParams(layoutParams);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        // Half-transparent black covers the whole screen behind the panel.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        popLayout = parent.findViewById(R.id.layout);
        cancelIv = parent.findViewById(R.id.cancel);
        ll_top.setOnClickListener(v -> dismiss());
        cancelIv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> {
            // Gson writes the map's entries in its insertion order, so the saved JSON keeps the
            // pick numbering.
            String jsonStr = new Gson().toJson(selectMap);
            saveRemoteApp(jsonStr);
            dismiss();
          if (onPopDismissInterface!=null){
              onPopDismissInterface.onDismiss(!isEdit);
          }
        });
        parent.setOnTouchListener((v, event) -> {
            int height = popLayout.getWidth();
            int width = popLayout.getHeight();
            int top = popLayout.getTop();
            int left = popLayout.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < left || x > left + height || y < top || y > top + width) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /**
     * The pop is shown before the data loads; an empty or null list leaves the adapter with
     * whatever data it already had.
     */
    public void showPop(List<AppInfo> list1) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        initLocalRemoteApp();
        list = list1;
        if (list != null && list.size() > 0) {
            popAppListItemAdapter.setData(list);
        }
    }

    /**
     * 保存5台device遥控设备
     */
    private void saveRemoteApp(String jsonStr) {
        LogUtil.e(TAG, "saveRemoteApp jsonStr:" + jsonStr);
        // With no current device the selection is not saved, though confirm still dismisses and
        // calls the listener.
        if (DMSDeviceManager.getInstance(context).getCurrDevice() == null) {
            return;
        }
        ConcurrentHashMap<String, String> itemMap = SharePreferenceUtil.getCurrDeviceRemoteApp(context);
        String deviceName = DMSDeviceManager.getInstance(context).getCurrDevice().getName();
        // A device already stored is overwritten in place without evicting another device.
        if (!itemMap.containsKey(deviceName)) {
            if (itemMap.size() >= 5) {
                //超过5个时清除第一个
                Set<String> strings = itemMap.keySet();
                for (String str : strings) {
                    itemMap.remove(str);
                    break;
                }

            }
        }
        itemMap.put(deviceName, jsonStr);
        SharePreferenceUtil.setCurrDeviceRemoteApp(context, itemMap);
        LogUtil.e(TAG, "saveRemoteApp itemMap:" + itemMap);

    }

    /**
     * 取本地存储集合
     */
    private void initLocalRemoteApp() {
        ConcurrentHashMap<String, String> itemMap = SharePreferenceUtil.getCurrDeviceRemoteApp(context);
        // With no current device the lookup key is the empty string.
        String name = DMSDeviceManager.getInstance(context).getCurrDevice() != null ? DMSDeviceManager.getInstance(context).getCurrDevice().getName() : "";
        String savedJson = itemMap.get(name);
        // Clearing before the parse means a device with nothing saved starts with an empty
        // selection rather than the previous device's picks.
        selectMap.clear();
        if (!TextUtils.isEmpty(savedJson)) {
            // Parsing into a LinkedHashMap keeps the saved pick order for later renumbering.
            selectMap = new Gson().fromJson(savedJson, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        }
        popAppListItemAdapter.setSelectData(selectMap);
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        popAppListItemAdapter = new AppListItemAdapter(context);
        popAppListItemAdapter.setIOnItemSelectedListener((value, index) -> {
            LogUtil.e(TAG, "setIOnItemSelectedListener value:" + value + ",index:" + index);
            AppInfo appInfo = ((AppInfo) value);
            String packageName = appInfo.packageName;
            // Once three apps are picked, only taps on an already picked app get through, which
            // lets the user unpick one.
            if (selectMap.size() >= 3) {
                if (!selectMap.containsKey(packageName)) {
                    ToastUtil.showToast(context, context.getString(R.string.select_more_than_third_app_tip));
                    return;
                }
            }
            boolean isContains = false;
            if (selectMap.containsKey(packageName)) {
                isContains = true;
                selectMap.remove(packageName);
            }
            // A newly picked app gets a placeholder value that the loop below replaces with its
            // position.
            if (!isContains) {
                selectMap.put(packageName, packageName);
            }
            // Renumbers by pick order: with a at 1, b at 2 and c at 3, unpicking b leaves a at 1
            // and c at 2. Put on an existing key only replaces its value, so updating during the
            // keySet loop does not change the map's structure.
            int itemIndex = 0;
            Set<String> strings = selectMap.keySet();
            for (String str : strings) {
                itemIndex ++;
                selectMap.put(str, itemIndex  + "");
            }
            popAppListItemAdapter.setSelectData(selectMap);
        });

        recyclerView.setAdapter(popAppListItemAdapter);

    }

    public interface OnPopDismissInterface {

        void onDismiss(boolean isSelectDefault);
    }
}
