/*
 * Shows a full-screen, dimmed sheet that lists the extra remote-control keys for the current
 * device and lets the user reorder them in an edit mode. initData builds the list from a
 * per-device JSON string kept in shared preferences, falls back to a bundled asset, and hands the
 * list to a new adapter. showPop runs initData again, so each opening shows the last saved order.
 * Leaving edit mode through the edit button serializes the adapter's list, stores it with
 * saveRemoteEdit under the current device's name, and closes the sheet.
 */
package com.elmetra.play.widget.popwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.RemoteExtendListAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.modal.RemoteExtendInfo;
import com.elmetra.play.util.FileHelper;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.dragsortlist.DragSortListLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteControlExtendListPop extends PopupWindow {

    private LinearLayout layout_2;

    private DragSortListLayout sort_lv;

    private RemoteExtendListAdapter extendListAdapter;

    private ImageView cancelIv;

    private TextView editTv;

    private Context context;
    // 父视图
    private View parent;
    private DeviceInfo currentDevice = null;
    /**
     * Working list filled by initData; it is cleared and refilled in place, and each new adapter
     * receives this same list.
     */
    private List<RemoteExtendInfo> mList = new ArrayList<RemoteExtendInfo>();
    /**
     * True while the list is in edit mode; the edit button flips it, and every dismiss forces it
     * back to false.
     */
    private boolean isEdit = false;

    public OnPopDismissInterface getOnPopDismissInterface() {
        return onPopDismissInterface;
    }

    public void setOnPopDismissInterface(OnPopDismissInterface onPopDismissInterface) {
        this.onPopDismissInterface = onPopDismissInterface;
    }

    private OnPopDismissInterface onPopDismissInterface;

    @SuppressLint("WrongViewCast")
    public RemoteControlExtendListPop(Context context ) {
        super(context);

        this.context = context;
        initPop();

    }
    private void initPop(){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        parent = inflater.inflate(R.layout.pop_window_remote_control_extend,
                null);
        LinearLayout ll_top = parent.findViewById(R.id.ll_top);
        setContentView(parent);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        // Covers the whole screen with 50% black (alpha 0x80) so the content behind is dimmed.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));

        layout_2 = parent.findViewById(R.id.layout);
        sort_lv = parent.findViewById(R.id.sort_lv);
        cancelIv = parent.findViewById(R.id.cancel);
        editTv = parent.findViewById(R.id.edit_tv);
        sort_lv.addItemDecoration(new SpaceItemDecoration(1));
        initData();


        ll_top.setOnClickListener(v -> {
            dismiss();
        });

        // The first tap enters edit mode and the second leaves it; only that second tap saves the
        // adapter's list and closes. Reordering that ends by closing any other way is not saved.
        editTv.setOnClickListener(v -> {
            isEdit = !isEdit;
            editTv.setText(isEdit ? context.getString(R.string.btn_ok) : context.getString(R.string.btn_edit));
            extendListAdapter.setEdit(isEdit);
            if(!isEdit){
                String gsonString = new Gson().toJson(extendListAdapter.getList());
                saveRemoteEdit(gsonString);
                dismiss();
            }

        });

        cancelIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Closes when a finger lifts outside layout_2's rectangle, built from its left, top, width
        // and height. For example, with layout_2 at top 800 and height 600, a lift at y 500
        // dismisses and a lift at y 1000 does not. Returning true consumes every touch that
        // reaches the root.
        parent.setOnTouchListener((v, event) -> {
            int width = layout_2.getWidth();
            int height = layout_2.getHeight();
            //内容区域顶部坐标
            int sTop = layout_2.getTop();
            //内容区域左侧坐标
            int sLeft = layout_2.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();

            //手指在内容区域外抬起时关闭弹窗
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < sLeft || x > sLeft + width || y < sTop
                        || y > sTop + height) {
                    dismiss();
                }
            }
            return true;
        });

        // Passes true when the sheet closes outside edit mode, including right after confirming,
        // because isEdit has already flipped to false. Passes false when it closes mid-edit.
        // isEdit is then reset, so the next showPop starts out of edit mode.
        setOnDismissListener(() -> {
            if (onPopDismissInterface!=null){
                onPopDismissInterface.onDismiss(!isEdit);
            }
            isEdit = false;
        });
    }
    /**
     * Keeps at most five devices. An existing name is overwritten, and a new name is added while
     * fewer than five are stored. Otherwise one entry is removed first, whichever key the map's
     * iterator yields first, which does not follow insertion order. Nothing is saved when there is
     * no current device.
     */
    private void saveRemoteEdit(String gsonString){
        if(DMSDeviceManager.getInstance(context).getCurrDevice() == null) {
            return;
        }
        ConcurrentHashMap <String, String> infomap =  SharePreferenceUtil.getCurrDeviceRemoteExtend(context);
        String uuid = DMSDeviceManager.getInstance(context).getCurrDevice().getName();
        if (!infomap.containsKey(uuid)){
            if (infomap.size() < 5){
                infomap.put(uuid, gsonString);
            }else {
                Iterator<String> iterator = infomap.keySet().iterator();
                if (iterator.hasNext()){
                    infomap.remove(iterator.next());
                }
                infomap.put(uuid, gsonString);
            }
        }else {
            infomap.put(uuid, gsonString);
        }
        SharePreferenceUtil.setCurrDeviceRemoteExtend(context, infomap);
    }
    /**
     * Syncs the button text with isEdit after showing, then reloads from storage, which discards
     * any unsaved reordering from an earlier opening.
     */
    public void showPop() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        editTv.setText(isEdit ? context.getString(R.string.btn_ok) : context.getString(R.string.btn_edit));
        extendListAdapter.setEdit(isEdit);
        initData();
    }

    private void initData() {

        ConcurrentHashMap <String, String> infomap =  SharePreferenceUtil.getCurrDeviceRemoteExtend(context);

        // With no current device an empty key is looked up; whenever the stored JSON for the key
        // is missing or empty, the bundled asset list is parsed instead.
        String uuid = DMSDeviceManager.getInstance(context).getCurrDevice() != null?DMSDeviceManager.getInstance(context).getCurrDevice().getName():"";
        String gsonString = infomap.get(uuid);
        if(TextUtils.isEmpty(gsonString)){
            gsonString = FileHelper.parseAssetsFile(context, "default_remote_extend_list.json");
        }

        Gson gson = new Gson();
        List<RemoteExtendInfo> remoteList  = new ArrayList<>();

        Type listType = new TypeToken<List<RemoteExtendInfo>>() {}.getType();
        remoteList = gson.fromJson(gsonString, listType);
        mList.clear();
        for (RemoteExtendInfo remoteInfo : remoteList) {
            // Skips TR_KEY_SLEEP for a current device whose UUID contains ChipTrip; all other
            // entries keep their stored order.
            if(remoteInfo.getKey().equals("TR_KEY_SLEEP") && DMSDeviceManager.getInstance(context).getCurrDevice() != null && DMSDeviceManager.getInstance(context).getCurrDevice().getUUID().contains("ChipTrip")){
                continue;
            }
            mList.add(remoteInfo);
        }
        // A new adapter is created on each call, and the edit button reads this field, so saving
        // always uses the adapter from the latest initData.
        extendListAdapter = new RemoteExtendListAdapter(context,mList);
        sort_lv.setAdapter(extendListAdapter);

    }

    public interface OnPopDismissInterface {
        void onDismiss(boolean isPopCancel);
    }
}
