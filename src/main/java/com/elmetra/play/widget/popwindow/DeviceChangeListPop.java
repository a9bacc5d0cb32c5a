/*
 * Shows a full-screen, dimmed popup listing the devices held in a shared SharedViewModel and marks
 * the connected one. The device-list LiveData feeds the list field and SortAdapter, and initStatus
 * then picks the list, a no-network view or a no-data view. Picking a row writes that device to
 * the connected-device LiveData, whose observer redraws the rows. The scan row requests
 * permissions, opens a QR scanner for result and dismisses. The Context is cast to Activity,
 * ViewModelStoreOwner and LifecycleOwner, so it must be all three.
 */
package com.elmetra.play.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elmetra.base.qrcode.CZXingQrCodeActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.PermissionUtil;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dms.R;
import com.elmetra.play.manager.Constants;
import com.elmetra.play.util.CommonUtil;
import com.elmetra.play.viewmodel.SharedViewModel;
import com.elmetra.play.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class DeviceChangeListPop extends PopupWindow {

    private final Context context;
    private View parent;
    private LinearLayout layout_2;

    private ListView sort_lv;
    private EmptyView empty_view;

    /**
     * Read by the adapter's getView and by the item click listener; it is either a copy filled by
     * setData or the very list object delivered by the device-list LiveData.
     */
    private List<DeviceInfo> list = new ArrayList<>();

    /**
     * 当前连接设备
     */
    private DeviceInfo currentDevice = null;


    private SortAdapter sortAdapter;

    private SharedViewModel mViewModel;

    private LinearLayout mScan_ll;

    public DeviceChangeListPop(Context context) {
        super(context);
        this.context = context;
        initPop();
    }

    /**
     * The field gets a copy but the adapter gets the caller's list; getCount counts the adapter's
     * list while rows and clicks read the field, so both must hold the same devices in the same
     * order.
     */
    public void setData(List<DeviceInfo> folderInfoList) {
        list.clear();
        list.addAll(folderInfoList);
        sortAdapter.setData(folderInfoList);
        sortAdapter.notifyDataSetChanged();
        initStatus();
    }


    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_device_change, null);
        LinearLayout layout_1 = parent.findViewById(R.id.ll_top);
        mScan_ll = parent.findViewById(R.id.scan_ll);
        ImageView close_iv = parent.findViewById(R.id.close_iv);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        // ARGB black at half alpha, giving the dimmed backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);

        layout_2 = parent.findViewById(R.id.layout);
        sort_lv = parent.findViewById(R.id.sort_lv);
        empty_view = parent.findViewById(R.id.empty_view);
        initData();
        // dismiss runs right after the permission call returns, without waiting for it; the
        // scanner, started with request code 104, reports to the host Activity's onActivityResult.
        mScan_ll.setOnClickListener(view -> {
            //动态申请权限
            PermissionUtil.checkAndRequestMorePermissions(context, Constants.PERMISSION_QR_SCAN, 100, () -> {
                Intent intent = new Intent(context, CZXingQrCodeActivity.class);
                ((Activity) context).startActivityForResult(intent, 104);
            });
            dismiss();
        });

        close_iv.setOnClickListener(view -> dismiss());
        /*取消*/
        layout_1.setOnClickListener(view -> dismiss());
        // Consumes every touch on the backdrop and dismisses on ACTION_UP outside layout_2's box
        // from getLeft/getTop plus its size. Example: left 40 and width 600 mean a release at x 20
        // or x 700 dismisses, x 300 does not.
        parent.setOnTouchListener((view, motionEvent) -> {
            int w = layout_2.getWidth();
            int h = layout_2.getHeight();
            int dw1 = layout_2.getTop();
            int upx = layout_2.getLeft();
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (x < upx || x > upx + w || y < dw1 || y > dw1 + h) {
                    dismiss();
                }
            }
            return true;
        });
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(SharedViewModel.class);
        // The field is replaced by the delivered list object, so the field and the adapter then
        // share it; initStatus sets the final visibility of list, empty view and scan row.
        mViewModel.getDeviceList().observe((LifecycleOwner) context, deviceInfos -> {
            LogUtil.e("DLNAManager", "DeviceChangeListPop:" + DeviceChangeListPop.this + "deviceInfos size:" + deviceInfos.size() + ",deviceInfos:" + deviceInfos.toString());
            DeviceChangeListPop.this.list = deviceInfos;
            sortAdapter.setData(deviceInfos);
            sortAdapter.notifyDataSetChanged();
            mScan_ll.setVisibility(DeviceChangeListPop.this.list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            initStatus();
        });
        // Only redraws; each row compares its device's name with this one to place the check mark.
        mViewModel.getConnectedDevice().observe((LifecycleOwner) context, deviceInfo -> {
            currentDevice = deviceInfo;
            sortAdapter.notifyDataSetChanged();
        });

    }


    /**
     * Rebuilds the adapter over the current list before showing; an exception from showAtLocation
     * is printed and the popup stays hidden.
     */
    public void showPop() {
        initData();
        try {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        sortAdapter = new SortAdapter(context, list);
        sort_lv.setAdapter(sortAdapter);
        // A non-null device is set on the shared LiveData, which must happen on the main thread,
        // and the popup closes; a null entry leaves it open.
        sort_lv.setOnItemClickListener((parent, view, position, id) -> {
            DeviceInfo deviceInfo = list.get(position);
            sortAdapter.notifyDataSetChanged();
            if (deviceInfo != null) {
                mViewModel.getConnectedDevice().setValue(deviceInfo);
                dismiss();
            }
        });
        initStatus();
    }

    private void initStatus() {
        // No Wi-Fi and no mobile data wins over any listed devices: the no-network view is shown
        // even when devices are present.
        if (!CommonUtil.getWifiState(context) && !CommonUtil.getMobileState(context)) {
            sort_lv.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
            empty_view.setNoNetworkStatus();
            mScan_ll.setVisibility(View.INVISIBLE);
        } else {
            if (list != null && !list.isEmpty()) {
                sort_lv.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                mScan_ll.setVisibility(View.VISIBLE);
            } else {
                sort_lv.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setNoDataStatus();
                mScan_ll.setVisibility(View.INVISIBLE);
            }
        }
    }

    class SortAdapter extends BaseAdapter {
        private final Context context;
        /**
         * One holder field is reused across getView calls and only points at the row being bound.
         */
        private ViewHolder holder = null;
        private List<DeviceInfo> sourceList;

        public SortAdapter(Context context, List<DeviceInfo> list) {
            this.context = context;
            this.sourceList = list;
        }

        public void setData(List<DeviceInfo> sourceList) {
            this.sourceList = sourceList;
        }

        @Override
        public int getCount() {
            return sourceList == null ? 0 : sourceList.size();
        }

        @Override
        public Object getItem(int position) {
            return sourceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_device, null);
                holder.name = convertView.findViewById(R.id.tv_name);
                holder.rightIcon = convertView.findViewById(R.id.right_icon);
                holder.ip = convertView.findViewById(R.id.ip);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // replaceFirst treats the prefix as a regular expression and strips only its first
            // match; marking compares names, so two devices with the connected device's name both
            // get the check mark.
            holder.name.setText(list.get(position).getName().replaceFirst("Whale TV_", ""));
            holder.ip.setText(list.get(position).getIp());
            if (currentDevice != null && list.get(position).getName().equals(currentDevice.getName())) {
                holder.rightIcon.setImageResource(R.mipmap.ic_selected);
                holder.rightIcon.setVisibility(View.VISIBLE);
            } else {
                holder.rightIcon.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView name, ip;
            ImageView rightIcon;
        }
    }
}
